package googletext;

/**
 * google-translate-text.p.rapidapi.com; no engine calls it, so it declares no method.
 */
public interface GoogleTextTranslateApi {
}
