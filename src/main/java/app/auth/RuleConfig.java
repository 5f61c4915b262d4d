package app.auth;

/** The rules the installed-package scan applies. */
public abstract class RuleConfig {
}
