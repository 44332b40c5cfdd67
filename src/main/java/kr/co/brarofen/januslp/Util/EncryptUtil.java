package kr.co.brarofen.januslp.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * key 문자열 기반의 byte 단위 암복호화 Util
 */
public class EncryptUtil {

    /**
     * byte[] 디코딩
     * @param data 디코딩 할 byte
     * @param key key
     * @return 디코딩 된 byte[]
     */
    private byte[] decryptByteArray(byte[] data, String key) {
        byte[] k = key.getBytes();
        int size = k.length;

        for (int i = 0; i < data.length; i++) {

            if (i % 3 == 1)
                data[i] -= k[i % size];
            else
                data[i] += k[i % size];
        }

        return data;
    }

    /**
     * byte[]를 file로 생성.
     *
     * @param b byte[]
     * @param filepath file path
     * @param filename file name
     */
    private void makeByteArrayToFile(byte[] b, String filepath, String filename) {
        try {
            File file = new File(filepath + "/" + filename);
            BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file));
            output.write(b);
            output.flush();
            output.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 파일을 읽어 복호화.
     *
     * @param filepath file path
     * @param key key
     * @return 복호화 된 byte[]
     */
    public byte[] decryptFile(String filepath, String key) {
        byte[] b = null;

        try {
            File file = new File(filepath);
            FileInputStream fis = new FileInputStream(file);

            long size = fis.getChannel().size();
            if (size > Integer.MAX_VALUE) {
                throw new IOException("File is too big.");
            }

            b = new byte[(int) size];
            int l;
            byte[] buf = new byte[1024];
            int step = 0;

            while (true) {
                l = fis.read(buf);
                if(l<=0)break;
                System.arraycopy(buf,0,b,buf.length*step,l);
                step++;
            }

            fis.close();
            decryptByteArray(b, key);

        } catch(IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 문자열 암호화 알고리즘
     * @param txt 암호화에 사용할 문자열
     * @param key key
     * @return String
     */
    public String encryptString(String txt, String key) {
        StringBuilder sb = new StringBuilder();
        byte[] tbytes = txt.getBytes();
        byte[] kbytes = key.getBytes();
        int tsize = tbytes.length;
        int ksize = kbytes.length;
        int[] tint = new int[tsize];
        int[] kint = new int[ksize];

        // byte 배열을 unsigned int로 변환
        for (int i = 0; i < tsize; i++) tint[i] = tbytes[i] & 0xff;
        for (int i = 0; i < ksize; i++) kint[i] = kbytes[i] & 0xff;

        for (int i = 0; i < ksize; i++) {
            if (i % 3 == 1)
                kint[i] += tint[i % tsize];
            else
                kint[i] -= tint[i % tsize];
            sb.append(String.format("%02X", (byte) kint[i] & 0xff));
        }
        return sb.toString();
    }
}
