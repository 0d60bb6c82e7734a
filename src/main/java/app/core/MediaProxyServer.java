/*
 * Runs a small HTTP-style server on a background thread that streams media bytes to local clients,
 * one connection at a time. The constructor binds the listening socket, start() launches run(),
 * and stop() ends the accept loop and waits for the thread. For each connection,
 * StreamToMediaPlayerTask reads the request head, parses the method, URI, query and headers, and
 * takes a start offset from one header. If the method matches the expected value, it writes a
 * response header sized by the native z and copies bytes from the native b until b returns nothing
 * or the socket closes.
 */
package app.core;

import android.os.Looper;

import cn.sharesdk.demo.widget.MenuAdapter;
import cn.sharesdk.onekeyshare.CustomerLogo;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.StringTokenizer;

import app.net.ShareRepository;

import support.util.FileStorage;

/**
 * Implements Runnable so that start() can run the accept loop on its own thread, while getUrl and
 * stop are called from other threads.
 */
public class MediaProxyServer implements Runnable {

    //处理http请求的线程逻辑,HTTP 头部的每一行以\r\n分隔
    private class StreamToMediaPlayerTask {
        /**
         * The connection socket, owned by this task; run also closes it after the task finishes.
         */
        Socket client;
        /**
         * Stays 0 unless processRequest parses a positive value, and 0 selects the full-length
         * response in sendResponse.
         */
        long rangeStart;
        /**
         * Set only when processRequest returns true, which is the only case in which sendResponse
         * is called.
         */
        private String uri;
        private Properties headers;
        private Properties params;
        private Properties requestLine;

        public StreamToMediaPlayerTask(Socket client) {
            super();
            this.client = client;
        }

        /**
         * Scans the first rlen bytes for CR LF CR LF and returns the index just past it, or 0 if
         * it is absent; if the blank line starts at offset 14, it returns 18. The loop bound keeps
         * all four reads inside rlen.
         */
        private int findHeaderEnd(final byte[] buf, int rlen) {
            int splitbyte = 0;
            while (splitbyte + 3 < rlen) {
                if (buf[splitbyte] == '\r' && buf[splitbyte + 1] == '\n'
                        && buf[splitbyte + 2] == '\r' && buf[splitbyte + 3] == '\n') {
                    return splitbyte + 4;
                }
                splitbyte++;
            }
            return 0;
        }

        /**
         * Turns '+' into a space and each '%' plus two hex digits into one char, so "a%20b+c"
         * becomes "a b c". Any parse error, such as a '%' near the end, returns the input
         * unchanged because newStr still holds str.
         */
        private String decodeUrl(String str) throws InterruptedException {
            String newStr = str;
            try {
                StringBuffer sb = new StringBuffer();
                int len = str.length();
                char ch;
                for (int i = 0; i < len; i++) {
                    ch = str.charAt(i);
                    switch (ch) {
                        case '+':
                            sb.append(' ');
                            break;
                        case '%':
                            sb.append((char) Integer.parseInt(
                                    str.substring(i + 1, i + 3), 16));
                            i += 2;
                            break;
                        default:
                            sb.append(ch);
                            break;
                    }
                }
                newStr = sb.toString();
            } catch (Exception e) {
            }
            return newStr;
        }

        /**
         * Splits the first line on whitespace into method, URI and an optional version. An early
         * return or an IOException leaves the maps partly filled, and in those cases the URI is
         * never stored.
         */
        private void parseRequest(final BufferedReader in, final Properties requestLine,
                					  final Properties params, final Properties headers) throws InterruptedException {
            try {
                String inLine = in.readLine(); // 获取首行
                if (inLine != null) {
                    StringTokenizer st = new StringTokenizer(inLine);
                    if (!st.hasMoreTokens()){
                        return;
                    }
                    String method = st.nextToken();
                    requestLine.put(FileStorage.decodeXor(""), method);
                    if (!st.hasMoreTokens()){
                        return;
                    }
                    String uri = st.nextToken();//请求的URI
                    int qIndex = uri.indexOf('?');
                    if (qIndex >= 0) {
                        parseParams(uri.substring(qIndex + 1), params);
                        uri = decodeUrl(uri.substring(0, qIndex));
                    } else {
                        uri = decodeUrl(uri);
                    }
                    // Header lines are read only when the first line has a third token, and
                    // reading stops at the first blank line or at end of input. Names are trimmed
                    // and lowercased, lines without ':' are dropped, and a repeated name keeps its
                    // last value.
                    if (st.hasMoreTokens()) {//http version
                        String line = in.readLine();
                        while (line != null && line.trim().length() > 0) {
                            int p = line.indexOf(':');
                            if (p >= 0) {
                                headers.put(
                                        line.substring(0, p).trim()
                                                .toLowerCase(),
                                        line.substring(p + 1).trim());
                            }
                            line = in.readLine();
                        }
                    }
                    // The URI is stored only after the headers are parsed, so a request line that
                    // holds only a method leaves this entry unset.
                    requestLine.put(FileStorage.decodeXor(""), uri);
                }
            } catch (IOException ioe) {
            }
        }

        /**
         * Each token is split at its first '=', so "a=1=2" maps a to "1=2". Tokens without '=' are
         * skipped, keys are decoded and trimmed, and a repeated key keeps the last value.
         */
        private void parseParams(String params, Properties p) throws InterruptedException {
            if (params != null) {
                StringTokenizer st = new StringTokenizer(params, FileStorage.decodeXor(""));
                while (st.hasMoreTokens()) {
                    String e = st.nextToken();
                    int sep = e.indexOf('=');
                    if (sep >= 0) {
                        p.put(decodeUrl(e.substring(0, sep)).trim(),
                                decodeUrl(e.substring(sep + 1)));
                    }
                }
            }
        }

        /**
         * With rangeStart > 0, the header carries the remaining length and the served span. For
         * example, contentLength 1000 and rangeStart 400 give 600 and 400 to 999 of 1000.
         * Otherwise it carries only contentLength.
         */
        protected void sendResponse() {
            byte[] buf = new byte[1024 * 64];
            int contentLength = MediaProxyServer.z(uri);
            // 组合http响应头
            String response = "";
            if (rangeStart > 0) {
                response += CustomerLogo.anyValidIdentifierName("") + FileStorage.decodeXor("") + CustomerLogo.anyValidIdentifierName("");
                response += FileStorage.decodeXor("") + (contentLength - rangeStart) + CustomerLogo.anyValidIdentifierName("");
                response += FileStorage.decodeXor("") + rangeStart
                        + CustomerLogo.anyValidIdentifierName("") + (contentLength - 1) + FileStorage.decodeXor("")
                        + contentLength + CustomerLogo.anyValidIdentifierName("");
                response += FileStorage.decodeXor("") + CustomerLogo.anyValidIdentifierName("");
            } else {
                response += FileStorage.decodeXor("") + CustomerLogo.anyValidIdentifierName("") + FileStorage.decodeXor("");
                response += CustomerLogo.anyValidIdentifierName("") + contentLength + FileStorage.decodeXor("");
                response += CustomerLogo.anyValidIdentifierName("") + FileStorage.decodeXor("");
            }
            OutputStream httpOutStream = null;
            try {
                httpOutStream = new BufferedOutputStream(client.getOutputStream(), 32 * 1024);
                httpOutStream.write(response.getBytes());
                // The offset starts at rangeStart, grows by each chunk's count and is passed to b
                // as an int.
                long offset = rangeStart;
                // Errors during the copy are swallowed, so the client simply sees the stream end.
                while (!client.isClosed()) {
                    final int readValue = MediaProxyServer.b(uri, buf, (int) offset, buf.length);
                    if (readValue <= 0) {
                        break;
                    }
                    offset += readValue;
                    httpOutStream.write(buf, 0, readValue);
                }
            } catch (SocketException e) {
            } catch (Exception e) {
            }
            // Runs after every copy outcome and flushes any buffered bytes before closing. The
            // second close in run's finally then has no effect on the already closed socket.
            try {
                if(httpOutStream != null){
                    httpOutStream.flush();
                    httpOutStream.close();
                }
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads until the header terminator appears or read returns 0 or less. splitbyte counts
         * all bytes read, which can include body bytes. If 8192 bytes fill without a terminator,
         * the next read asks for 0 bytes, gets 0 and ends the loop.
         */
        public boolean processRequest() throws IOException {
            InputStream in = client.getInputStream();
            int bufsize = 8192;
            byte[] buf = new byte[bufsize];
            int splitbyte = 0;
            int rlen = in.read(buf, 0, bufsize);
            while (rlen > 0) {//第一次进入肯定大于0
                splitbyte += rlen;
                if ((findHeaderEnd(buf, splitbyte)) > 0){//存在\r\n\r\n
                    break;
                }
                rlen = in.read(buf, splitbyte, bufsize - splitbyte);
            }

            // Only the bytes read so far are parsed, decoded with the platform default charset.
            ByteArrayInputStream hbis = new ByteArrayInputStream(buf, 0, splitbyte);
            BufferedReader hin = new BufferedReader(new InputStreamReader(hbis));

            requestLine = new Properties();
            params = new Properties();
            headers = new Properties();

            try {
                parseRequest(hin, requestLine, params, headers);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Drops the first six characters and keeps the part before '-'. For example, a
            // remainder of "400-999" yields 400. A leading '-' as in "-500" is kept, parses
            // negative and is clamped to 0, and a non-numeric value leaves rangeStart at 0.
            String range = headers.getProperty(FileStorage.decodeXor(""));

            if (range != null) {
                range = range.substring(6);
                int charPos = range.indexOf('-');
                if (charPos > 0) {
                    range = range.substring(0, charPos);
                }
                try {
                    rangeStart = Math.max(0, Long.parseLong(range));
                } catch (NumberFormatException e) {
                }
            }
            // If the method is absent or differs, the method returns false and run closes the
            // socket without sending a response.
            Object method = requestLine.get(CustomerLogo.anyValidIdentifierName(""));
            if (method == null || !method.equals(FileStorage.decodeXor(""))){
                return false;
            }
            uri = requestLine.getProperty(FileStorage.decodeXor(""));
            return true;
        }
    }

    /**
     * The port that is requested; localPort records the port actually bound, and getUrl uses
     * localPort.
     */
    private int port = 5000;
    private ServerSocket serverSocket;
    /**
     * Volatile so that stop's write on another thread ends the loop in run.
     */
    private volatile boolean running;
    private Thread thread;
    private int localPort;


    private static final String EMPTY = "";

    public MediaProxyServer() {
        try {
            // A backlog of 0 makes ServerSocket use its default. Binding errors are swallowed,
            // which leaves serverSocket null and localPort 0.
            serverSocket = new ServerSocket(port, 0, InetAddress.getByAddress(new byte[]{}));

            // accept then throws SocketTimeoutException every 5 seconds, so run rechecks running
            // even when no client connects.
            serverSocket.setSoTimeout(5000);//设置阻塞超时时间
            localPort = serverSocket.getLocalPort();
        } catch (UnknownHostException e) {
        } catch (IOException e) {
        }
    }

    // 本地方法：读取媒体数据到缓冲区
    private static native int b(String fileName, byte[] buffer, int offset, int size);

    // 从末尾开始，交替与 'I' 和 '\\' 异或
    public static String decodeXor(String str) {
        // Works from the last index down, XORing that char with 'I', the one before with '\\', and
        // so on. For a 3-char input, index 2 uses 'I', index 1 uses '\\' and index 0 uses 'I'.
        int strLen = str.length();
        char buff[] = new char[strLen--];
        while (strLen >= 0) {
            buff[strLen] = (char) (str.charAt(strLen) ^ 'I');
            strLen--;
            if (strLen < 0) {
                break;
            }
            buff[strLen] = (char) (str.charAt(strLen) ^ '\\');
            strLen--;
        }
        return new String(buff);
    }

    // 本地方法：返回媒体内容长度
    private static native int z(String fileName);

    /**
     * Formats localPort, the path, the URL-encoded type and the caller's port argument, which is
     * separate from the port field. encode throws if the charset name is not supported.
     */
    public String getUrl(String path, String type, String port) throws Exception {
        return String.format(MenuAdapter.anyValidIdentifierName(EMPTY), localPort, path, URLEncoder.encode(type, ShareRepository.xorDecodeKey(EMPTY)), port);
    }


    @Override
    public void run() {
        // Looper.prepare throws if the thread already has a Looper, so run must execute on a fresh
        // thread such as the one start creates.
        Looper.prepare();
        running = true;//运行
        while (running) {
            try {
                // Connections are served serially on this thread, so a long stream delays the next
                // client.
                Socket client = serverSocket.accept();//client相连接
                if (client == null) {
                    continue;
                }
                StreamToMediaPlayerTask task = new StreamToMediaPlayerTask(client);
                try {
                    if (task.processRequest())
                        task.sendResponse();
                } finally {
                    // Closes the socket even when processRequest throws or returns false.
                    client.close();
                }
            } catch (SocketTimeoutException e) {
                //捕获超时异常，继续循环，防止服务端失效(不会被结束)
            } catch (IOException e) {

            }
        }
    }

    /**
     * 开启流媒体服务器
     */
    public void start() {
        // Each call creates a new thread and replaces the thread field, and stop only affects the
        // latest one.
        thread = new Thread(this);
        thread.start();
    }

    /**
     * 关闭流媒体服务
     */
    public void stop() {
        // Clearing the flag comes first, so the SocketException from the closed socket, caught as
        // IOException, lets the loop exit. The join waits at most 5 seconds and does not confirm
        // that the thread has ended.
        running = false;
        thread.interrupt();//中断服务线程
        try {
            if (serverSocket != null)
                serverSocket.close();
        } catch (IOException e) {
        }
        try {
            thread.join(5000);//等待5000毫秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
