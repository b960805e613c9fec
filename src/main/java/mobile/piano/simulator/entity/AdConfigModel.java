/*
 * Holds a parsed server reply: a status code, a message, a string-to-string map payload and two
 * integer flags, closeAd and vacation, each starting at 0 until a setter changes it.
 */
package mobile.piano.simulator.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * 请求成功
     */
    public static final int SUCCESSCODE = 200;
    /**
     * 操作失败，已存在
     */
    public static final int USEREXISTCODE = 1;
    /**
     * 处理出错
     */
    public static final int ERRORCODE = 0;
    /**
     * code starts at 0, which equals ERRORCODE, so a reply whose code was never set reads as an
     * error rather than SUCCESSCODE 200.
     */
    private int code;
    private String msg;
    private Map<String,String> obj;
    private int closeAd = 0;
    private int vacation = 0;
    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }


    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
