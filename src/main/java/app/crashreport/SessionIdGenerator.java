/*
 * Builds a 32-character uppercase session id and keeps it in a static field. The id is ten bytes
 * in hex followed by twelve characters of the hashed install id. The ten bytes are the seconds
 * since the epoch (4), the millisecond remainder (2), a process-wide counter (2) and the low 16
 * bits of the process id (2). Each construction overwrites the shared sessionId, so toString on
 * any instance returns the id from the latest construction.
 */
package app.crashreport;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {
    /**
     * Incremented once per construction and truncated to 16 bits, so its part of the id repeats
     * every 65536 constructions.
     */
    public static final AtomicLong counter = new AtomicLong(0);
    public static String sessionId;

    public SessionIdGenerator(SoundEffectViewModel session) {
        long now = new Date().getTime();
        long seconds = now / 1000;

        byte[] allByte = new byte[10];

        byte[] bytes = getShortBytes(now % 1000);
        // Only the low 16 bits of the counter are kept, so a counter value of 65537 encodes the
        // same bytes as 1.
        byte[] byteCounter = getShortBytes(counter.incrementAndGet());
        byte[] bytePid = getShortBytes((long) Short.valueOf((short) android.os.Process.myPid()).intValue());

        ByteBuffer buffer = ByteBuffer.allocate(4);
        // Casting to int keeps seconds only up to 2^31 - 1. ByteBuffer writes big-endian by
        // default, so the most significant byte lands in array[0]; setting the order after putInt
        // changes no bytes already written.
        buffer.putInt((int) seconds);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        byte[] array = buffer.array();


        allByte[0] = array[0];
        allByte[1] = array[1];
        allByte[2] = array[2];
        allByte[3] = array[3];

        allByte[4] = bytes[0];
        allByte[5] = bytes[1];

        allByte[6] = byteCounter[0];
        allByte[7] = byteCounter[1];

        allByte[8] = bytePid[0];
        allByte[9] = bytePid[1];


        String hashAppHash = CommonUtils.hash(((InstallIds) session.getInstallIds()).installId);
        String hexChar = CommonUtils.toHex(allByte);

        // The three hex substrings together take characters 0 to 20 of the hex string, with 12
        // hashed install-id characters appended. Uppercasing with Locale.US keeps the result
        // independent of the device locale.
        sessionId = String.format(Locale.US, "%s%s%s%s", hexChar.substring(0, 12), hexChar.substring(12, 16), hexChar.subSequence(16, 20), hashAppHash.substring(0, 12)).toUpperCase(Locale.US);
    }

    public static byte[] getShortBytes(long j) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        // Only the low 16 bits survive the short cast, written high byte first.
        buffer.putShort((short) j);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override // java.lang.Object
    public final String toString() {
        return sessionId;
    }

}
