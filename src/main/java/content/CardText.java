package content;

/**
 * The texts of one rule card (CardItemBinding3 reads them from its RuleViewHolder): the title
 * and the description under it.
 */
public final class CardText {
    public final String title;
    public final String description;

    public CardText(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
