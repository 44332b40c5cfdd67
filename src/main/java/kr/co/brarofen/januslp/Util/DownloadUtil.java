/*
 * Downloads one URL into a file on a worker thread and reports the outcome through
 * DownloadCallbacks. The constructor stores the address, folder and file name. doInBackground
 * opens the connection and records the HTTP status. It then checks the reported content length
 * against free space on external storage and copies the body in 1 KB chunks. A failure goes to
 * downloadError from the worker thread and the task returns null, so onPostExecute calls
 * downloadFinish only for a written file.
 */
package kr.co.brarofen.januslp.Util;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.brarofen.januslp.Define.ErrorCode;

public class DownloadUtil extends AsyncTask<String, String, File> {
    public DownloadCallbacks callBacks;
    public String downloadFolder;
    public String downloadURL;
    /**
     * Stays 0 until getResponseCode succeeds, so an IOException thrown while connecting reports 0
     * to downloadError.
     */
    public int responseCode;
    public String fileName;

    public DownloadUtil(DownloadCallbacks callback, String downloadURL, String downloadFolder, String fileName) {
        this.callBacks = callback;
        this.downloadURL = downloadURL;
        this.downloadFolder = downloadFolder;
        this.fileName = fileName;
    }

    /**
     * 해당 파일 크기와 비교하여 공간이 여유로운지 체크
     *
     * @param fileSize 파일 크기
     * @return Boolean
     */
    private boolean compareAvailSpace(int fileSize) {
        boolean isAvailable = false;
        long availableBytes = getAvailableByte();

        // The comparison is strict. A response without a length gives getContentLength() = -1,
        // which is below any free space, so the check passes.
        if (fileSize < availableBytes)
            isAvailable = true;

        return isAvailable;
    }

    /**
     * 사용 가능한 byte 공간을 가져옴.
     * @return long value
     */
    private long getAvailableByte() {
        // 외부 메모리 상태 얻기
        String ex_storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Available block count
        StatFs stat = new StatFs(ex_storage);
        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        // Free bytes are blocks times block size. For example, 1,000 free blocks of 4,096 bytes
        // give 4,096,000 bytes.
        return availableBlocks * blockSize; // 단위 byte로 변환
    }

    @Override
    public File doInBackground(String... value) {

        // The path is the folder and the name joined by '/'. The strings passed to execute are not
        // read.
        File result = new File(downloadFolder + "/" + fileName);
        try {
            URL url = new URL(this.downloadURL);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            responseCode = conn.getResponseCode();

            // This is thrown as a plain Exception, so it lands in the second catch and reports
            // ERROR_CODE_EXCEPTION_DOWNLOAD instead of the HTTP status.
            if (!compareAvailSpace(conn.getContentLength())) throw new Exception("No Space");

            InputStream in = conn.getInputStream();
            FileOutputStream os = new FileOutputStream(result);

            byte[] buf=new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the len
            // bytes just read.
            while((len=in.read(buf))>0) {
                os.write(buf,0,len); // 읽은 만큼만 파일에 기록
            }

            os.flush();
            os.close();
            in.close();
            conn.disconnect();

            return result;
        } catch (IOException e) {
            // IO failures report the last recorded HTTP status, or 0 if none was received.
            callBacks.downloadError(responseCode, e);
            return null;
        } catch (Exception e) {
            callBacks.downloadError(ErrorCode.ERROR_CODE_EXCEPTION_DOWNLOAD, e);
            return null;
        }
    }

    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        // A null file means doInBackground already reported an error, so the two callbacks do not
        // both fire for one result.
        if (file != null) callBacks.downloadFinish(file);
    }

    @Override
    public void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }

    public interface DownloadCallbacks {
        void downloadFinish(File file);
        void downloadError(int responseCode, Exception e);
    }
}
