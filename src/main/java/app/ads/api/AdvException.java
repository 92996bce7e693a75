/*
 * Defines an unchecked ad exception that carries a nullable Integer code, its own message and a
 * detail message; each setter returns this, so calls can be chained.
 */
package app.ads.api;

/**
 * 广告异常
 *
 */
public final class AdvException extends RuntimeException {
	private static final long serialVersionUID = 1L;

    /**
     * Stays null with the no-argument constructor, while the message-only constructor sets it to
     * 0.
     */
    private Integer code;

    private String message;

	private String detailMessage;

    public AdvException() {
    }

    public AdvException(String message) {
        this.code = 0;
        this.message = message;
    }

    public AdvException(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getDetailMessage() {
        return this.detailMessage;
    }

    /**
     * Returns the message field rather than the superclass message, so it is null after the
     * no-argument constructor.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public AdvException setCode(Integer code) {
        this.code = code;
        return this;
    }

    public AdvException setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
        return this;
    }

    public AdvException setMessage(String message) {
        this.message = message;
        return this;
    }
}
