/*
 * Wraps an upstream DataSource so that reads return bytes decrypted with the key and IV given at
 * construction. open sets up the cipher and wraps upstream in a DataSourceInputStream and then a
 * CipherInputStream. read pulls from that stream, and close drops it and closes upstream. URI,
 * headers and transfer listeners pass straight through to upstream.
 */
package app.media.hls;

import datasource.DataSource;
import datasource.DataSourceInputStream;
import datasource.DataSpec;
import datasource.TransferListener;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Reads the upstream data through an AES/CBC decrypting stream
public final class EncryptedDataSource implements DataSource {

    /**
     * Null before open and again after close; read requires it to be set.
     */
    public CipherInputStream cipherStream;
    public final byte[] key;
    public final byte[] iv;
    public final DataSource upstream;

    /**
     * The key must be a valid AES key length and the IV must suit CBC. Otherwise open fails when
     * it initialises the cipher.
     */
    public EncryptedDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final void close() throws IOException {
        // close does nothing when the source was never opened or is already closed, so upstream is
        // closed at most once per open.
        CipherInputStream cipherInputStream = this.cipherStream;
        if (cipherInputStream != null) {
            this.cipherStream = null;
            this.upstream.close();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        CipherInputStream cipherInputStream = this.cipherStream;
        // Calling read before open throws a NullPointerException here.
        cipherInputStream.getClass();
        int bytesRead = cipherInputStream.read(buffer, offset, readLength);
        // Any negative count from the cipher stream is reported as -1, meaning end of input.
        if (bytesRead < 0) {
            return -1;
        }
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            // A missing algorithm or padding is rethrown as an unchecked RuntimeException, as is a
            // bad key or IV below.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKeySpec aesKeySpec = new SecretKeySpec(this.key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);
        try {
            cipher.init(Cipher.DECRYPT_MODE, aesKeySpec, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        DataSourceInputStream inputStream = new DataSourceInputStream(this.upstream, dataSpec);
        // The decrypting stream is assigned before the input stream is opened, so cipherStream is
        // already set if open throws.
        this.cipherStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        // Returns -1 as the length, so callers are never told the decrypted size.
        return -1L;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // A null listener throws before it reaches upstream.
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }
}
