/* Stand-in for moe.shizuku.server (not served by any registry): the seed that the rikka decoders read. */
package moe.shizuku.server;

public class ServerConfig {
    public static int seed;
}
