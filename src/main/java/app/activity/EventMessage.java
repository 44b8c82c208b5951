package app.activity;

/**
 * An EventBus message of the module: a code (110 playback done, 200 refresh the speech token, 700
 * network back), a payload and the class that posted it, so the sender can skip its own message.
 */
public class EventMessage<T> {
    public final int eventCode;
    public final T data;
    public final Class<?> fromCls;

    public EventMessage(int eventCode, T data, Class<?> fromCls) {
        this.eventCode = eventCode;
        this.data = data;
        this.fromCls = fromCls;
    }
}
