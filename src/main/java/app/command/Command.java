/*
 * Turns a JSON payload's "name" field into a list of typed commands and runs the ones it
 * understands. parseCommands splits the field on semicolons and keeps only entries that start with
 * one of the action prefixes from PayCodes.actionUrlOf. It then pulls the quoted arguments out of
 * the parentheses. execute acts only on a three-argument "tid" command, storing its second and
 * third arguments in TidStore. The two static methods share nothing but the Command objects passed
 * between them.
 */
package app.command;

import app.binding.PayCodes;

import android.content.Context;
import android.text.TextUtils;

import appcontext.ContextHolder;

import enums.EnumOrdinals;

import java.util.ArrayList;

import org.json.JSONObject;

import tid.TidStore;

public final class Command {

    public int type;
    public String[] args;

    public Command(int type) {
        this.type = type;
    }

    /**
     * Returns an empty list, never null, when extra is null or its "name" field is missing or
     * empty.
     */
    public static ArrayList<Command> parseCommands(JSONObject extra) {
        final ArrayList<Command> result = new ArrayList<>();
        if (extra == null) {
            return result;
        }
        final String commands = extra.optString("name", "");

        String[] commandTemps = null;
        if (!TextUtils.isEmpty(commands)) {
            commandTemps = commands.split(";");
        }
        if (commandTemps == null) {
            return result;
        }
        for (int i = 0; i < commandTemps.length; i++) {
            String command = commandTemps[i];
            // 1 marks a command without a known action prefix
            int type = 1;
            if (!TextUtils.isEmpty(command)) {
                final int[] actions = EnumOrdinals.values(6);
                // The first matching prefix wins, so the order of EnumOrdinals.values(6) decides
                // the type when prefixes overlap.
                for (final int action : actions) {
                    if (command.startsWith(PayCodes.actionUrlOf(action))) {
                        type = action;
                        break;
                    }
                }
            }
            if (type != 1) {
                String rawText = commandTemps[i];
                Command cmd = new Command(type);
                ArrayList<String> args = new ArrayList<>();
                final int firstLeft = rawText.indexOf('(');
                final int lastRight = rawText.lastIndexOf(')');
                String[] argsArr = null;
                // Arguments span from the first '(' to the last ')'; entries without such a pair
                // are still added, but with null args. For "x('tid', 'k', 'v')" the inner text
                // "'tid', 'k', 'v'" splits into "'tid", "k" and "v'", and stripping every quote
                // leaves tid, k and v.
                if (firstLeft != -1 && lastRight != -1 && lastRight > firstLeft) {
                    final String argsText = rawText.substring(firstLeft + 1, lastRight);
                    // Limit -1 keeps trailing empty strings, so an empty last argument still
                    // counts toward the length checked in execute.
                    final String[] argsRaw = argsText.split("' *, *'", -1);
                    for (final String arg : argsRaw) {
                        args.add(arg.trim()
                                .replaceAll("'", "")
                                .replaceAll("\"", ""));
                    }
                    argsArr = args.toArray(new String[0]);
                }
                cmd.args = argsArr;
                result.add(cmd);
            }
        }
        return result;
    }

    public static void execute(Command commandObj) {
        String[] args = commandObj.args;
        // Null args are treated as length 0, so such commands fall through the switch and do
        // nothing.
        switch (args == null ? 0 : args.length) {
            case 3:
                if (TextUtils.equals("tid", args[0])) {
                    final TidStore miWewbInstance = TidStore.get((Context) ContextHolder.getInstance().context);
                    if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                        miWewbInstance.save(args[1], args[2]);
                    }
                }
        }
    }
}
