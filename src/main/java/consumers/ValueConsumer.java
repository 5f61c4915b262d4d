package consumers;

/**
 * A one-method sink that takes one Object value and returns nothing.
 */
public interface ValueConsumer {
    void accept(Object value);
}
