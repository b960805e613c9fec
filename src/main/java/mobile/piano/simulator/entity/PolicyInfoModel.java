/*
 * Wraps a numeric code, a message and a nested PolicyInfoObjModel. Every field starts non-null (0,
 * an empty string, a new object), so a fresh instance needs no null checks until a setter stores
 * null.
 */
package mobile.piano.simulator.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    /**
     * The obj part prints through PolicyInfoObjModel.toString, which shows only pageUrl.
     */
    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
    }
}
