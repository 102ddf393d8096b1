/*
 * Converts Moneta Money values to and from JSON objects holding an amount with trailing zeros
 * stripped and a currency. write always emits the currency as a plain code string, while read
 * accepts either that string or a nested object with a currencyCode field, so the adapter's own
 * output reads back. INSTANCE is a shared instance, and the adapter keeps no fields.
 */
package app.money.json;

import json.JsonMap;
import json.parser.ParseContext;
import json.parser.deserializer.ValueReader;
import json.serializer.JsonOutput;
import json.serializer.ValueWriter;
import json.serializer.WriteContext;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

public final class MoneyJsonAdapter implements ValueReader, ValueWriter {
    public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

    @Override
    public <T> T read(ParseContext parser, Type type, Object fieldName) {
        String currencyCode = null;
        // The whole object is read first, then its currency and numberStripped fields are looked
        // up.
        JsonMap json = parser.readObject();
        Object currency = json.get("currency");
        if (currency instanceof JsonMap) {
            currencyCode = ((JsonMap) currency).getString("currencyCode");
        } else if (currency instanceof String) {
            currencyCode = (String) currency;
        }
        // Only a BigDecimal amount is accepted; a missing field or any other type ends in
        // UnsupportedOperationException.
        Object number = json.get("numberStripped");
        if (number instanceof BigDecimal) {
            return (T) Money.of((BigDecimal) number, Monetary.getCurrency(currencyCode, new String[0]));
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void write(WriteContext serializer, Object object, Object fieldName, Type type, int features) {
        Money money = (Money) object;
        // A null Money is written as JSON null, with no object braces.
        if (money == null) {
            serializer.writeNull();
            return;
        }
        JsonOutput out = serializer.out;
        out.write('{');
        for (char c : "\"numberStripped\":".toCharArray()) {
            out.write(c);
        }
        // getNumberStripped drops trailing zeros, so an amount of 12.50 is written as 12.5.
        out.writeNumber(money.getNumberStripped());
        out.writeField(',', "currency", money.getCurrency().getCurrencyCode());
        // 125 is the character code of '}', closing the object opened above.
        out.write(125);
    }
}
