package privacy

import com.google.android.ump.ConsentRequestParameters

/** The consent request options the app asks with: the defaults. */
fun ConsentParams(): ConsentRequestParameters = ConsentRequestParameters.Builder().build()
