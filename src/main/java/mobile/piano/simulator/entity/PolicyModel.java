/*
 * Public-field holder for a code, a message and a nested privContent value, plus three integer
 * constants: 200, 1 and 0.
 */
package mobile.piano.simulator.entity;

public class PolicyModel {
    public int code;

    public String msg;

    public Obj obj;

    public static class Obj {
        public String privContent;
    }

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

}
