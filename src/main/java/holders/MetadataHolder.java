package holders;

/** Four slots an operation fills in as it goes. */
public final class MetadataHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
