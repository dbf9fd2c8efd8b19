// Stand-in for the host: Minecraft's command source, here the server console.
package net.minecraft.commands;

import java.io.PrintStream;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/** The console: prints what is sent to it, failures marked as such. */
public class CommandSourceStack {
    private final PrintStream out;

    public CommandSourceStack(PrintStream out) {
        this.out = out;
    }

    /** sendSuccess; the console has no operators to tell. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        out.println(message.get().getString());
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        out.println("[failure] " + message.getString());
    }
}
