package footer;

/**
 * The links shown at the foot of the rules list (FooterLinksBinding reads them from the list's
 * model): two texts, each underlined and opening its link when the link is not empty. Read with
 * fastjson as part of an updates.AppListUpdate.
 */
public final class FooterInfo {
    public String footerText;
    public String footerLink;
    public String footerText1;
    public String footerLink1;

    public FooterInfo() {
    }

    public FooterInfo(String footerLink, String footerLink1) {
        this.footerLink = footerLink;
        this.footerLink1 = footerLink1;
    }
}
