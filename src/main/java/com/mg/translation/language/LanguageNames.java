/*
 * Maps a LanguageVO code to its BCP 47 tag and, through java.util.Locale, to the language's name
 * written in that language. A static block parses TAGS into CODE_TO_TAG once; getRegionByCode
 * reads that map and getName builds on getRegionByCode.
 */
package com.mg.translation.language;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Names of a language by its LanguageVO code ("English", "Traditional_Chinese"): the native name
 * from java.util.Locale, and the language tag as the region key the language search matches.
 */
public class LanguageNames {
    /**
     * Comma-separated code=tag pairs, where several codes can share one tag, as Bhojpur and
     * Bhojpuri both give bho; keys are case-sensitive, so irish is looked up only in lower case.
     */
    private static final String TAGS =
            "Aceh=ace,Afrikaans=af,Akan=ak,Albanian=sq,Algerian_Arabic=arq,Amharic=am,"
            + "Ancient_Greek=grc,Arabic=ar,Aragorn=an,Armenian=hy,Assamese=as,Aymara=ay,Azerbaijani=az,"
            + "Baluchi=bal,Bambara=bm,Bashkir=ba,Basque=eu,Belarusian=be,Bengali=bn,Berber=ber,"
            + "Bhojpur=bho,Bhojpuri=bho,Biling=byn,Bislama=bi,Bosnian=bs,Breton=br,Bulgaria=bg,"
            + "Bumba=bem,Burmese=my,Catalan=ca,Cebuano=ceb,Cherokee=chr,Chichewa=ny,Chinese=zh-CN,"
            + "Chuvash=cv,Congo=kg,Cornish=kw,Corsican=co,Creek=mus,Croatian=hr,Czech=cs,Danish=da,"
            + "Dhivehi=dv,Dogri=doi,Dutch=nl,English=en,Esperanto=eo,Estonian=et,Ewe=ee,Faroese=fo,"
            + "Filipino=fil,Finnish=fi,French=fr,Frisian=fy,Friuli=fur,Fulani=ff,Gaelic=gd,Galician=gl,"
            + "Georgian=ka,German=de,Greek=el,Greenlandic=kl,Guarani=gn,Gujarati=gu,Haitian=ht,"
            + "Hakachin=cnh,Hausa=ha,Hawaiian=haw,Hebrew=he,Highland_Sorbian=hsb,Hiliganun=hil,"
            + "Hiligaynon=hil,Hindi=hi,Hmong=hmn,Hungarian=hu,Hupa=hup,Icelandic=is,Ido=io,Igbo=ig,"
            + "Ilocano=ilo,Indonesian=id,Ingush=inh,Inter=ia,Inuktitut=iu,Iranian=fa,Italian=it,"
            + "Japanese=ja,Javanese=jv,Kabyle=kab,Kalaallisut=kl,Kannada=kn,Kanuri=kr,Kashmiri=ks,"
            + "Kashubian=csb,Kazakh=kk,Khmer=km,Kinyarwanda=rw,Klingon=tlh,Kongo=kg,Konkani=gom,"
            + "Korean=ko,Krio=kri,Kurdish=ku,Kyrgyz=ky,Lao=lo,Latin=la,Latjalai=ltg,Latvian=lv,"
            + "Limburgish=li,Lingala=ln,Lithuanian=lt,Logical_language=jbo,Lower_Sorbian=dsb,"
            + "Luganda=lg,Luxembourgish=lb,Macedonian=mk,Maithili=mai,Malagasy=mg,Malay=ms,"
            + "Malayalam=ml,Maltese=mt,Manks=gv,Manx=gv,Maori=mi,Marathi=mr,Marshallese=mh,"
            + "Mauritian_Creole=mfe,Meiteilon=mni,Mizo=lus,Mongolian=mn,Montenegrin=cnr,Neapolitan=nap,"
            + "Nepali=ne,Northern_Sami=se,Northern_Sotho=nso,Norwegian=no,Nyanja=ny,Occitan=oc,"
            + "Ojibwa=oj,Oriya=or,Oromo=om,Ossetian=os,Pampanga=pam,Papiamento=pap,Pashto=ps,"
            + "Persian=fa,Polish=pl,Portuguese=pt,Punjabi=pa,Quechua=qu,Romani=rom,Romanian=ro,"
            + "Romansh=rm,Romany=rom,Russian=ru,Rusynian=rue,Samoan=sm,Sango=sg,Sanskrit=sa,"
            + "Sardinian=sc,Scots=sco,Scottish_Gaelic=gd,Sepedi=nso,Serbian=sr,Shan=shn,Shona=sn,"
            + "Silesian=szl,Sindhi=sd,Sinhala=si,Slovak=sk,Slovenian=sl,Somali=so,Songhai=son,"
            + "Sorani=ckb,Southern_Sotho=st,Spanish=es,Sundanese=su,Swahili=sw,Swedish=sv,Syriac=syr,"
            + "Tagalog=tl,Tajik=tg,Tamil=ta,Tatar=tt,Telugu=te,Teton=tet,Thai=th,Tigrinya=ti,"
            + "Traditional_Chinese=zh-TW,Tsonga=ts,Tsunga=ts,Tunisian_Arabic=aeb,Turkish=tr,Turkmen=tk,"
            + "Twi=tw,Ukrainian=uk,Urdu=ur,Uyghur=ug,Uzbek=uz,Venda=ve,Vietnamese=vi,Walloon=wa,"
            + "Welsh=cy,Western_Frisian=fy,Wolof=wo,Xhosa=xh,Yiddish=yi,Yoruba=yo,Zapotec=zap,"
            + "Zazaqi=zza,Zulu=zu,irish=ga";
    /**
     * Filled once during class initialisation and only read afterwards.
     */
    private static final Map<String, String> CODE_TO_TAG = new HashMap<>();

    static {
        // Every pair needs an equals sign, because one without it throws
        // ArrayIndexOutOfBoundsException here and the class then fails to initialise; a code
        // listed twice keeps its last tag.
        for (String pair : TAGS.split(",")) {
            String[] kv = pair.split("=");
            CODE_TO_TAG.put(kv[0], kv[1]);
        }
    }

    /** The language's name in itself, e.g. "Deutsch" for "German"; null for an unknown code. */
    public static String getName(String code) {
        String tag = getRegionByCode(code);
        if (tag == null) return null;
        // Tags such as zh-TW keep their region part, so the display name includes it.
        Locale locale = Locale.forLanguageTag(tag);
        // Using the locale as its own display locale gives the native name instead of one in the
        // device language.
        String name = locale.getDisplayName(locale);
        // When the platform has no name for a tag, the display name can come back as the tag
        // itself, and this returns null instead of showing a bare code.
        if (TextUtils.isEmpty(name) || name.equals(tag)) return null;
        // Capitalises by the language's own rules, so es, displayed as español, becomes Español.
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /** The BCP 47 tag of the language, e.g. "zh-TW" for "Traditional_Chinese"; null if unknown. */
    public static String getRegionByCode(String code) {
        // Surrounding spaces are trimmed but case is not folded: " English " gives en, while
        // "english" gives null.
        return code == null ? null : CODE_TO_TAG.get(code.trim());
    }
}
