/*
 * Runs an in-game chat while connected. update() watches for ENTER and, while the chat is open,
 * swaps in its own input processor, which takes every key until ENTER sends or ESCAPE closes.
 * Received and sent messages become lines in libGDX colour markup. render() draws the last eight
 * lines and the text being typed. Leaving the session closes the chat and gives input back to the
 * processor that had it.
 */
package lorbeDex.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lorbeDex.LorbeDexMod;
import lorbeDex.network.P2P.P2PManager;
import lorbeDex.network.P2P.P2PRequests;

/**
 * The players' chat, while connected: ENTER opens it, the player types, ENTER sends and ESCAPE
 * closes. Words tagged from the game ({C..C} creatures, {R..R} relics, {B..B} blights, {A..A}
 * cards) show in their colour.
 */
public class ChatConsole
{
    public static final int OPEN_KEY = Input.Keys.ENTER;
    private static final int SHOWN_LINES = 8;
    /**
     * Group 1 is the tag letter, which must also close the tag. Group 2 is a six-digit hex colour;
     * group 3 is a single lowercase colour code, used when no hex follows the '#'. Group 4 is the
     * shown text. For example, "{Rx:#ffaa00VajraR}" matches with group 2 "ffaa00" and group 4
     * "Vajra".
     */
    private static final Pattern TOKEN = Pattern.compile("\\{([CRBA])[^:{}]*:#(?:([0-9A-Fa-f]{6})|([a-z]))([^{}]*?)\\1\\}");

    public static boolean visible = false;
    public static String currentText = "";
    public static Color flagReticleColor = new Color(1.0F, 0.85F, 0.2F, 1.0F);
    public static ChatConsole instance = new ChatConsole();
    public static ArrayList<String> lines = new ArrayList<>();

    private BitmapFont font;
    private InputProcessor previousProcessor;
    /**
     * Set when the chat closes: the key that closed it must not open it again in the same frame.
     */
    private boolean justClosed = false;

    /**
     * Every handler returns true, so while the chat is open no key reaches the game.
     */
    private final InputProcessor typing = new InputAdapter()
    {
        @Override
        public boolean keyDown(int keycode)
        {
            if (keycode == Input.Keys.ESCAPE) Close();
            return true;
        }

        @Override
        public boolean keyTyped(char character)
        {
            // Backspace on empty text leaves it empty rather than calling substring with a
            // negative end; other control characters are dropped.
            if (character == '\r' || character == '\n') Send();
            else if (character == '\b') currentText = currentText.isEmpty() ? "" : currentText.substring(0, currentText.length() - 1);
            else if (!Character.isISOControl(character)) currentText += character;
            return true;
        }
    };

    public void setText(String text)
    {
        currentText = text;
    }

    public void Open()
    {
        visible = true;
        // The current processor is saved so that Close can restore it exactly.
        previousProcessor = Gdx.input.getInputProcessor();
        Gdx.input.setInputProcessor(typing);
    }

    public void Close()
    {
        visible = false;
        justClosed = true;
        Gdx.input.setInputProcessor(previousProcessor);
    }

    private void Send()
    {
        // Whitespace-only text is not sent, but the box is still cleared and closed.
        if (!currentText.trim().isEmpty())
        {
            P2PManager.SendData(P2PRequests.chatMessage, currentText);
            // The sender's own line is added locally, because the network send does not echo it
            // back.
            Receive(P2PManager.GetSelf().username, currentText);
        }
        currentText = "";
        Close();
    }

    /**
     * A line of the chat: the sender's name, then the message with its tags as coloured words.
     */
    public static void Receive(String sender, String message)
    {
        // Each "[" in plain text is doubled so that libGDX markup shows it literally instead of
        // reading it as a colour tag.
        StringBuilder line = new StringBuilder(sender.replace("[", "[[")).append(": ");
        Matcher m = TOKEN.matcher(message);
        int last = 0;
        while (m.find())
        {
            // Each tag becomes a colour tag, the text, then "[]" to pop the colour. For example,
            // "{Rx:#ffaa00VajraR}" becomes "[#ffaa00]Vajra[]" and "{Cx:#gSlimeC}" becomes
            // "[LIME]Slime[]". Group 4 is not escaped.
            line.append(message.substring(last, m.start()).replace("[", "[[")).append(m.group(2) != null ? "[#" + m.group(2) + "]" : "[" + ShortColour(m.group(3)) + "]").append(m.group(4)).append("[]");
            last = m.end();
        }
        lines.add(line.append(message.substring(last).replace("[", "[[")).toString());
    }

    private static String ShortColour(String code)
    {
        switch (code)
        {
            // Any code other than g, r or p shows in GOLD.
            case "g": return "LIME";
            case "r": return "RED";
            case "p": return "PURPLE";
            default: return "GOLD";
        }
    }

    public void update()
    {
        if (!LorbeDexMod.isConnected)
        {
            if (visible) Close();
            return;
        }
        // The ENTER that sent a message also reads as just pressed in that frame; justClosed stops
        // it from reopening the chat at once. The flag lasts one update.
        if (!visible && !justClosed && Gdx.input.isKeyJustPressed(OPEN_KEY)) Open();
        justClosed = false;
    }

    public void render(SpriteBatch sb)
    {
        if (!LorbeDexMod.isConnected) return;
        if (font == null)
        {
            // The font is created on the first render rather than in the constructor, and markup
            // is enabled so the colour tags in lines are applied.
            font = new BitmapFont();
            font.getData().markupEnabled = true;
        }
        float y = 360.0F;
        // For example, with 10 lines i runs from 2 to 9, drawing eight lines from y = 360 down by
        // 22 each; the input line then sits 10 below the last one.
        for (int i = Math.max(0, lines.size() - SHOWN_LINES); i < lines.size(); i++)
        {
            font.draw(sb, lines.get(i), 30.0F, y);
            y -= 22.0F;
        }
        if (visible)
        {
            font.draw(sb, "> " + currentText.replace("[", "[[") + "_", 30.0F, y - 10.0F);
        }
    }
}
