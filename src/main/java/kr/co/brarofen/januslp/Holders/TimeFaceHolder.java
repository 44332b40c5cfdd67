/*
 * Carries an En_ServerTime string, a server time and a face number together, set by the
 * constructor and read through getters; the fields are public and can also be changed directly.
 */
package kr.co.brarofen.januslp.Holders;

public class TimeFaceHolder {
    public int face_no;
    public String En_ServerTime;
    public long serverTime;

    public TimeFaceHolder(String En_ServerTime, long serverTime, int face_no) {
        this.En_ServerTime = En_ServerTime;
        this.serverTime = serverTime;
        this.face_no = face_no;
    }

    public String getEn_ServerTime() {
        return En_ServerTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getFace() {
        return face_no;
    }

}
