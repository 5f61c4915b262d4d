/*
 * Two constants that can sit in a status record, since the enum implements Payload.
 */
package app.auth;

public enum CheckStatus implements Payload {
    PASSING,
    FAILING
}
