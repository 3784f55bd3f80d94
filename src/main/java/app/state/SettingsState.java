/*
 * Mutable settings holder, disabled with an empty display name by default.
 */
package app.state;

public class SettingsState {
    public boolean enabled = false;
    public String displayName = "";
}
