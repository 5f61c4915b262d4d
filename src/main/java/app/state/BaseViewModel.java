package app.state;

/** Base of state holders that outlive a single view. */
public class BaseViewModel {
}
