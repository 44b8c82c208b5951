/*
 * Encrypts and decrypts byte arrays with DESede in CBC mode and PKCS5 padding. The key bytes come
 * from str_key.getBytes(), so they follow the platform default charset. The IV comes from
 * CipherUtil.ivBytes for the given cipher and ivString. Both methods catch every exception and
 * then return null.
 */
package com.obrodex.tuzhuanzhuan;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipherUtil {

    /**
     * The key algorithm for SecretKeySpec; the padding field below holds the full transformation
     * for Cipher.getInstance.
     */
    private static final String Algorithm = "DESede"; //加密算法
    private static final String padding = "DESede/CBC/PKCS5Padding";

    /**
     * DESede 加密，失败时返回 null
     *
     * @param str_key
     * 加密key
     * @param data
     * 明文
     * @param ivString
     * 向量
     * @return 密文
     */
    public static byte[] encrypt(String str_key, byte[] data,String ivString) {

        byte[] decryptedData = null;

        try {

            // If the provider rejects the key's byte length, init throws and the method returns
            // null.
            SecretKeySpec key = new SecretKeySpec(str_key.getBytes(), Algorithm);

            Cipher cipher = Cipher.getInstance(padding);

            IvParameterSpec iv = new IvParameterSpec(CipherUtil.ivBytes(cipher, ivString));

            cipher.init(Cipher.ENCRYPT_MODE, key,iv);

            // Despite its name, decryptedData holds the ciphertext here.
            decryptedData = cipher.doFinal(data);

        } catch (Exception e) {
        }

        // Null means some step failed; no exception reaches the caller.
        return decryptedData;
    }






    /**
     *
     * DESede 解密，失败时返回 null
     *
     * @param str_key  加密key
     *
     * @param data  密文
     *
     * @param ivString  向量
     *
     * @return 明文
     *
     */

    public static byte[] decrypt(String str_key, byte[] data,String ivString) {

        byte[] encryptedData = null;

        try {

            SecretKeySpec key = new SecretKeySpec(str_key.getBytes(), Algorithm);

            Cipher cipher = Cipher.getInstance(padding);


            IvParameterSpec iv = new IvParameterSpec(CipherUtil.ivBytes(cipher, ivString));

            cipher.init(cipher.DECRYPT_MODE, key,iv);

            // A wrong key, IV or corrupt padding makes doFinal throw, so the result stays null.
            encryptedData = cipher.doFinal(data);

        } catch (Exception e) {

        }
        return encryptedData;

    }

}
