package com.game.proxy.bean;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * One IPv4 packet read from the VPN interface: the header fields the proxy routes by (protocol,
 * addresses, ports, TCP sequence numbers and flags) and its payload. The proxy passes packets
 * through as they are; {@link #reply} wraps data a target server sent back into a packet addressed
 * to the sender of this one.
 */
public final class Packet {
    public static final int TCP = 6;
    public static final int UDP = 17;
    private static final int FIN = 0x01;
    private static final int RST = 0x04;
    private static final int PSH = 0x08;
    private static final int ACK = 0x10;

    public final byte[] packet;
    public final int protocol;
    public final InetAddress source;
    public final InetAddress destination;
    public final int sourcePort;
    public final int destinationPort;
    public final long sequence;
    public final long acknowledgement;
    public final int flags;
    private final int payloadOffset;
    private final int totalLength;

    public Packet(ByteBuffer buffer) throws UnknownHostException {
        packet = new byte[buffer.remaining()];
        buffer.get(packet);
        ByteBuffer b = ByteBuffer.wrap(packet);
        // IHL is the low nibble, counted in 32-bit words: 5 gives 20 bytes.
        int ipHeaderLength = (b.get(0) & 0x0F) * 4;
        // Capped at the array length, so payload() never copies past the bytes actually read.
        totalLength = Math.min(b.getShort(2) & 0xFFFF, packet.length);
        protocol = b.get(9) & 0xFF;
        byte[] address = new byte[4];
        b.position(12);
        b.get(address);
        source = InetAddress.getByAddress(address);
        b.get(address);
        destination = InetAddress.getByAddress(address);
        // TCP and UDP headers both begin with the source and destination ports, so these offsets
        // serve both.
        sourcePort = b.getShort(ipHeaderLength) & 0xFFFF;
        destinationPort = b.getShort(ipHeaderLength + 2) & 0xFFFF;
        if (protocol == TCP) {
            // Masked into a long to keep the unsigned 32-bit value.
            sequence = b.getInt(ipHeaderLength + 4) & 0xFFFFFFFFL;
            acknowledgement = b.getInt(ipHeaderLength + 8) & 0xFFFFFFFFL;
            flags = b.get(ipHeaderLength + 13) & 0x3F;
            // The data offset is the high nibble in words, and (byte & 0xF0) >> 2 equals nibble *
            // 4. For example, 0x50 gives 20.
            payloadOffset = ipHeaderLength + ((b.get(ipHeaderLength + 12) & 0xF0) >> 2);
        } else {
            sequence = 0;
            acknowledgement = 0;
            flags = 0;
            // A UDP header is always 8 bytes.
            payloadOffset = ipHeaderLength + 8;
        }
    }

    public boolean isTcp() {
        return protocol == TCP;
    }

    /** FIN or RST: the sender ends the connection. */
    public boolean isClose() {
        return (flags & (FIN | RST)) != 0;
    }

    public byte[] payload() {
        // The payload is empty when the headers reach or pass the total length.
        int length = Math.max(0, totalLength - payloadOffset);
        byte[] data = new byte[length];
        System.arraycopy(packet, payloadOffset, data, 0, length);
        return data;
    }

    /**
     * A TCP packet from this packet's destination back to its source carrying {@code data};
     * {@code sentBefore} is how many bytes were already sent back on this connection.
     */
    public ByteBuffer reply(byte[] data, long sentBefore) {
        // 40 is a 20-byte IPv4 header plus a 20-byte TCP header, with no options.
        int length = 40 + data.length;
        ByteBuffer b = ByteBuffer.allocate(length);
        // 0x45 is version 4 with a 5-word header. Identification, flags and fragment offset are
        // zero.
        b.put((byte) 0x45).put((byte) 0).putShort((short) length).putInt(0);
        // TTL 64, protocol TCP, and a zero checksum while the header is summed; it is filled in
        // next.
        b.put((byte) 64).put((byte) TCP).putShort((short) 0);
        b.put(destination.getAddress()).put(source.getAddress());
        b.putShort(10, checksum(b.array(), 0, 20, 0));
        b.putShort((short) destinationPort).putShort((short) sourcePort);
        // Our sequence continues from the peer's acknowledgement by the bytes already returned.
        // For ack 1000 and sentBefore 300 it is 1300.
        b.putInt((int) (acknowledgement + sentBefore));
        // Acknowledges everything in this packet: its sequence plus its payload length.
        b.putInt((int) (sequence + payload().length));
        // 0x50 is a 5-word TCP header. The window is 0xFFFF, and the checksum and urgent pointer
        // are zero.
        b.put((byte) 0x50).put((byte) (ACK | PSH)).putShort((short) 0xFFFF).putInt(0);
        b.put(data);
        // Pseudo-header sum: both addresses, the protocol and the TCP length (header plus data).
        long pseudo = sum(destination.getAddress(), 0, 4) + sum(source.getAddress(), 0, 4) + TCP + (length - 20);
        // The TCP checksum field sits at 20 + 16 = 36.
        b.putShort(36, checksum(b.array(), 20, length - 20, pseudo));
        b.flip();
        return b;
    }

    private static long sum(byte[] data, int offset, int length) {
        long sum = 0;
        for (int i = 0; i < length; i += 2) {
            int high = (data[offset + i] & 0xFF) << 8;
            // An odd trailing byte is padded with a zero low byte.
            int low = i + 1 < length ? data[offset + i + 1] & 0xFF : 0;
            sum += high | low;
        }
        return sum;
    }

    private static short checksum(byte[] data, int offset, int length, long start) {
        long sum = start + sum(data, offset, length);
        // Carries are folded back in until the sum fits in 16 bits (one's-complement sum).
        while ((sum >> 16) != 0) {
            sum = (sum & 0xFFFF) + (sum >> 16);
        }
        return (short) ~sum;
    }
}
