// Stand-in: a player, or the console as a lambda.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
