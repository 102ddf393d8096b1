package footer;

/**
 * The links shown at the foot of the rules list (FooterLinksBinding reads them from the list's
 * model): two link texts, each hidden when empty.
 */
public final class FooterInfo {
    public final String footerLink;
    public final String footerLink1;

    public FooterInfo(String footerLink, String footerLink1) {
        this.footerLink = footerLink;
        this.footerLink1 = footerLink1;
    }
}
