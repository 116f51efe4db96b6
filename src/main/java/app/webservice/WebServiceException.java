/*
 * Exception with a numeric error code beside its message; the client fills it with codes such as
 * 4008 or 8001, and the message-only constructor uses -1.
 */
package app.webservice;

/**
 * WebService调用异常
 */
public class WebServiceException extends Exception {

    public int errorCode;

    public WebServiceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public WebServiceException(String detailMessage) {
        super(detailMessage);
        errorCode = -1;
    }

}
