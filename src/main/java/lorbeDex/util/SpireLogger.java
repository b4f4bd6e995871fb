package lorbeDex.util;

/**
 * The mod's log: plain lines on standard output, errors on standard error.
 */
public class SpireLogger
{
    public enum ErrorType
    {
        FATAL,
        NON_FATAL
    }

    public static void Log(String message)
    {
        System.out.println("[lorbeDex] " + message);
    }

    /**
     * The colour is an ANSI escape such as "\033[35m"; the line ends by resetting it.
     */
    public static void Log(String message, String colour)
    {
        // The reset stops the colour running into later output.
        System.out.println(colour + "[lorbeDex] " + message + "\033[0m");
    }

    public static void LogError(String message, ErrorType type)
    {
        // FATAL only changes the label; nothing here stops the game.
        System.err.println("[lorbeDex] " + type + ": " + message);
    }
}
