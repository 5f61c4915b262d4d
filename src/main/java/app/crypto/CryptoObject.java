package app.crypto;

/** The crypto object an authentication is bound to. */
public class CryptoObject {
}
