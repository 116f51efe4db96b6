package com.lannoro.tools.upload;

import android.util.Log;

import com.lannoro.foundation.exception.AesException;
import com.lannoro.vis.utils.EagLog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESEncoder {

    private static String MyTag = "AESEncoder";
    /**
     * AES加密
     * @param data byte[] 需要加密的数据
     * @param sKey 密钥 非十六进制字符串
     * @return result byte[] 加密结果
     */
    public static byte[] encrypt(byte[] data,String sKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encrypt(data,sKey.getBytes());
    }

    /**
     * AES加密
     * @param data byte[] 需要加密的数据
     * @param secretKey byte[] 密钥 非十六进制字符串
     * @return result byte[] 加密结果
     */
    public static byte[] encrypt(byte[] data,byte[] secretKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] result = null;
        try {
            Cipher cipher = Cipher.getInstance(Const.Cipher_Mode);
            byte[] enCodeFormat = getSecretKey(secretKey);
            SecretKeySpec skeySpec = new SecretKeySpec(enCodeFormat, Const.EncryptAlg);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            result = cipher.doFinal(data);

        } catch (Exception e) {
            EagLog.e(MyTag, Log.getStackTraceString(e));
            throw e;
        }

        return result;
    }

    /**
     * AES解密
     * @param data byte[] 需要解密的数据
     * @param sKey 密钥 非十六进制字符串
     * @return result byte[] 解密结果
     * @throws AesException
     */
    public static byte[] decrypt(byte[] data, String sKey) throws AesException
    {
        return decrypt(data,sKey.getBytes());
    }

    /**
     * AES解密
     * @param data byte[] 需要解密的数据
     * @param secretKey byte[] 密钥 非十六进制字符串
     * @return result byte[] 解密结果
     * @throws AesException
     */
    public static byte[] decrypt(byte[] data, byte[] secretKey) throws AesException
    {
        byte[] result = null;
        try {
            Cipher cipher = Cipher.getInstance(Const.Cipher_Mode);
            byte[] enCodeFormat = getSecretKey(secretKey);
            SecretKeySpec skeySpec = new SecretKeySpec(enCodeFormat, Const.EncryptAlg);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            result = cipher.doFinal(data);

        } catch (Exception e) {
            EagLog.e(MyTag, Log.getStackTraceString(e));
            throw new AesException(1011, "AES解密失败-"+e);
        }
        return result;
    }

    /**
     * 按16字节截取或填充补全AES加密密钥
     * @param secretKey
     * @return
     */
    private static byte[] getSecretKey(byte[] secretKey)
    {
        byte[] enCodeFormat = new byte[Const.Secret_Key_Size];
        for (int i = 0; i < enCodeFormat.length; i++) {
            if (i < secretKey.length) {
                //截取
                enCodeFormat[i] = secretKey[i];
            } else {
                //填充
                byte x = 0x20;
                enCodeFormat[i] = x;
            }
        }
        return enCodeFormat;
    }

    public interface Const{
        /**
         * AES加密缺省字串长度
         */
        int Secret_Key_Size = 16;
        /**
         * AES加密算法
         */
        String EncryptAlg = "AES";
        /**
         * AES加密模式
         */
        String Cipher_Mode = "AES/ECB/PKCS5Padding";
    }
}
