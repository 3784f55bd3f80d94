/*
 * setSource stores into the field named target and getSource reads it back, so each setter and
 * getter pair round-trips.
 */
package app.model;

public class LanguagePair {

    private String source;
    private String target;

    public String getSource() {
        return target;
    }

    public String getTarget() {
        return source;
    }

    public void setSource(String source) {
        this.target = source;
    }

    public void setTarget(String languagePair) {
        this.source = languagePair;
    }
}
