/*
 * Holds an installation id and token; toString prints both.
 */
package app.crashreport

data class InstallationId(
  val fid: String?,
  val authToken: String?
) {
  override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
