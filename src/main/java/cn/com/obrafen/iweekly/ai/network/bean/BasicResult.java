package cn.com.obrafen.iweekly.ai.network.bean;

/**
 * Common part of the AI answers: {"error":{"code":0,"msg":""}, "data":...}; code 0 is success.
 */
public class BasicResult {
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
