/*
 * Encrypts and decrypts text with Triple DES in CBC mode with PKCS5 padding, using the constant
 * key and IV below, and carries the ciphertext as Base64. Both methods rebuild the same key and IV
 * on every call, so decode reverses encode. UnilHelper uses them to wrap and unwrap passwords.
 */
package alvolin.it.com.baselib.https.builder;

import alvolin.it.com.baselib.base.dm.httputil.assist.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class AndroidDes3Util {
    // 加密、解密key
    private final static String secretKey = "PLACEHOLDER_3DES_SECRET_KEY_24B";
    // 向量
    private final static String iv = "20170401";
    // 加解密统一使用的编码方式
    private final static String encoding = "utf-8";

    /**
     * 3DES加密
     *
     * @param plainText 普通文本
     * @return Base64 编码的密文
     * @throws Exception
     */
    public static String encode(String plainText) throws Exception {
        // DESedeKeySpec reads the first 24 bytes of the key and throws InvalidKeyException if
        // there are fewer. getBytes() here uses the platform default charset, not the UTF-8 used
        // for the text.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The IV must be 8 bytes, matching the 8-byte DESede block, or cipher.init throws.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        // PKCS5 padding always rounds up to the next multiple of 8, so a 5-byte input gives 8
        // ciphertext bytes and an 8-byte input gives 16.
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encodeToString(encryptData, 0);
    }

    /**
     * 3DES解密
     *
     * @param encryptText 加密文本
     * @return 解密后的文本
     * @throws Exception
     */
    public static String decode(String encryptText) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        // A wrong key or altered ciphertext usually fails here with BadPaddingException, which is
        // passed on to the caller.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, 0));

        return new String(decryptData, encoding);
    }
}
