package translator2;

/**
 * text-translator2.p.rapidapi.com; no engine calls it, so it declares no method.
 */
public interface TextTranslator2Api {
}
