package rb;

/** One message queued on a Transport; WriteThread sends its payload when it is binary. */
public class Message2 {
    public Object payload;

    public Message2(Object payload) {
        this.payload = payload;
    }
}
