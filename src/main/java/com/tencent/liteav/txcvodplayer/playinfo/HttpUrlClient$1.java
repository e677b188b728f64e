/*
 * Fetches play information for one file from the getplayinfo v4 endpoint and hands the body text
 * and headers to a ResponseCallback. run loops over attempts: buildConnection picks a host from
 * the HostSwitcher, either a specified host or one from a host list built on first use, then adds
 * the appId, fileId and optional psign query and opens a connection, trying the custom HttpDNS
 * path first. When an attempt throws an IOException, the finally block asks the switcher to
 * switchHost and loops; once it returns false, onFail is reported. The switcher's host list, index
 * and cipher overlay are shared state written here.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import com.tencent.liteav.base.Log;
import com.tencent.liteav.base.util.HttpDnsUtil;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcplayer.common.HostConfig;
import com.tencent.liteav.txcvodplayer.config.PlayerConfig;
import com.tencent.liteav.txcvodplayer.hlsencoder.TXCHLSEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

final class HttpUrlClient$1 implements Runnable {
    /**
     * URL of the latest attempt, used by the warning logs in run; empty when no host was left.
     */
    private String requestUrl;
    /**
     * Starts true; an SSLPeerUnverifiedException turns it off so the next attempt uses plain
     * URL.openConnection, and a completed read turns it back on.
     */
    private boolean useHttpDns;
    final HttpUrlClient client;
    final HttpUrlClient.ResponseCallback callback;
    final HostSwitcher switcher;

    HttpUrlClient$1(HttpUrlClient client, HttpUrlClient.ResponseCallback callback, HostSwitcher switcher) {
        this.client = client;
        this.callback = callback;
        this.switcher = switcher;
        this.useHttpDns = true;
    }

    private URLConnection buildConnection() throws IOException {
        HostSwitcher switcher = this.switcher;
        // specifiedHost is read through the class, so when set it applies to every request and
        // skips the host rotation below.
        String host = HostSwitcher.specifiedHost;
        String url = "";
        buildUrl:
        {
            // Without a specified host, rotate through the known hosts
            if (TextUtils.isEmpty(host)) {
                List<String> hostList = switcher.hostList;
                // A list built by an earlier call moves to the next host; e.g. with three hosts at
                // index 2, the increment gives 3, equal to the size, so the block is left with url
                // still empty.
                if (hostList != null && hostList.size() != 0) {
                    // every host has been tried
                    if (++switcher.hostIndex == switcher.hostList.size()) {
                        break buildUrl;
                    }
                } else {
                    // First use builds the list in order: configured hosts, then the backup host,
                    // then each default host not already present.
                    switcher.hostList = new ArrayList<>();
                    List<String> configHosts = HostConfig.getHosts();
                    if (configHosts != null && configHosts.size() > 0) {
                        switcher.hostList.addAll(configHosts);
                    }
                    String backupHost = PlayerConfig.getInstance().getBackupHost();
                    if (!TextUtils.isEmpty(backupHost)) {
                        switcher.hostList.add(backupHost);
                    }
                    for (String defaultHost : HostSwitcher.defaultHosts) {
                        if (!switcher.hostList.contains(defaultHost)) {
                            switcher.hostList.add(defaultHost);
                        }
                    }
                    // A new list always starts from its first host.
                    switcher.hostIndex = 0;
                }
                host = switcher.hostList.get(switcher.hostIndex);
            }
            String baseUrl = String.format(Locale.ROOT, "%s/%d/%s", "https://" + host + "/getplayinfo/v4",
                    switcher.params.getAppId(), switcher.params.getFileId());
            String query;
            // Without a psign the request carries no query string at all.
            if (switcher.params.getPSign() != null) {
                String pSign = switcher.params.getPSign();
                String playConfig = null;
                String context = null;
                StringBuilder builder = new StringBuilder();
                // subversion=1 always leads the query, and every parameter is appended with a
                // trailing '&'.
                builder.append("subversion=1&");
                if (!TextUtils.isEmpty(playConfig)) {
                    builder.append("pcfg=" + playConfig + "&");
                }
                if (!TextUtils.isEmpty(pSign)) {
                    builder.append("psign=" + pSign + "&");
                }
                // Looks up an overlay in PlayerConfig for this appId and fileId and stores it on
                // the switcher, where it stays after this request.
                HostSwitcher.CipherOverlay overlay = PlayerConfig.getInstance()
                        .getCipherOverlay(switcher.params.getAppId(), switcher.params.getFileId());
                switcher.cipherOverlay = overlay;
                // No cached overlay key for this file: generate a new key and iv
                if (overlay == null || TextUtils.isEmpty(overlay.overlayKey)) {
                    switcher.cipherOverlay = new HostSwitcher.CipherOverlay();
                    switcher.cipherOverlay.overlayKey = TXCHLSEncoder.generateKey();
                    switcher.cipherOverlay.overlayIv = TXCHLSEncoder.generateKey();
                }
                LiteavLog.i("TXCPlayInfoProtocolV4", "[" + switcher.hashCode()
                        + "], V4 protocol send request fileId : " + switcher.params.getFileId());
                // Key and IV are encrypted only when the overlay has no ciphered key yet;
                // otherwise its existing ciphered values are sent.
                if (TextUtils.isEmpty(switcher.cipherOverlay.cipheredOverlayKey)) {
                    HostSwitcher.CipherOverlay keyOverlay = switcher.cipherOverlay;
                    keyOverlay.cipheredOverlayKey = TXCHLSEncoder.encryptKey(keyOverlay.overlayKey);
                    HostSwitcher.CipherOverlay ivOverlay = switcher.cipherOverlay;
                    ivOverlay.cipheredOverlayIv = TXCHLSEncoder.encryptKey(ivOverlay.overlayIv);
                }
                // keyId 1 is sent only when both ciphered values exist; otherwise the three cipher
                // parameters are left out.
                String keyId = "";
                if (!TextUtils.isEmpty(switcher.cipherOverlay.cipheredOverlayKey)
                        && !TextUtils.isEmpty(switcher.cipherOverlay.cipheredOverlayIv)) {
                    keyId = "1";
                }
                if (!TextUtils.isEmpty(keyId)) {
                    builder.append("cipheredOverlayKey=");
                    builder.append(switcher.cipherOverlay.cipheredOverlayKey);
                    builder.append("&");
                    builder.append("cipheredOverlayIv=");
                    builder.append(switcher.cipherOverlay.cipheredOverlayIv);
                    builder.append("&");
                    builder.append("keyId=");
                    builder.append(keyId);
                    builder.append("&");
                }
                if (!TextUtils.isEmpty(context)) {
                    builder.append("context=" + context + "&");
                }
                // drop the trailing '&'
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                query = builder.toString();
            } else {
                query = null;
            }
            // Example: with psign p and no cipher values, the URL ends in ?subversion=1&psign=p.
            url = !TextUtils.isEmpty(query) ? baseUrl + "?" + query : baseUrl;
            LiteavLog.i("TXCPlayInfoProtocolV4", "[" + switcher.hashCode() + "], request url: " + url);
        }
        // Stored even when empty so the log lines in run describe this attempt.
        this.requestUrl = url;
        if (TextUtils.isEmpty(url)) {
            LiteavLog.w("TXCHttpURLClient", "requestUrlStr is empty!");
            return null;
        }
        URL urlObject = new URL(this.requestUrl);
        // Any exception from the custom HttpDNS connection falls through to the default resolver
        // below.
        if (this.useHttpDns) {
            try {
                return HttpDnsUtil.createConnectionUseCustomHttpDNS(this.requestUrl, urlObject.getHost());
            } catch (Exception e) {
                LiteavLog.w("TXCHttpURLClient",
                        "createConnectionUseCustomHttpDNS failed. error: " + Log.getStackTraceString(e));
            }
        }
        return urlObject.openConnection();
    }

    /**
     * Does blocking network I/O on the calling thread, with attempts repeated until a read
     * completes or no host can be switched to.
     */
    @Override
    public final void run() {
        BufferedReader reader = null;
        boolean retry = true;
        // Retry on failure as long as another host can be switched to
        while (retry) {
            try {
                URLConnection connection = this.buildConnection();
                // No URL could be built: run ends without calling the callback, though the finally
                // block still runs first.
                if (connection == null) {
                    return;
                }
                // 15000 ms each for connecting and for reading.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                if (inputStream == null) {
                    if (this.callback != null) {
                        this.callback.onFail();
                    }
                    return;
                }
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips terminators and each line is rejoined with '\n', so a non-empty
                // body always ends with a newline and "\r\n" becomes "\n".
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                // Restores HttpDNS for any later run of this same object.
                this.useHttpDns = true;
                if (this.callback != null) {
                    // keep only the first value of each named header
                    Map<String, String> headers = new HashMap<>();
                    for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                        // The null key, which HttpURLConnection uses for the status line, is
                        // skipped.
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            headers.put(entry.getKey(), entry.getValue().get(0));
                        }
                    }
                    this.callback.onSuccess(builder.toString(), headers);
                }
                // Only a completed read clears retry; every caught exception leaves it set so the
                // finally block tries another host.
                retry = false;
            } catch (SSLPeerUnverifiedException e) {
                LiteavLog.w("TXCHttpURLClient", "playcgi get failed SSLPeerUnverifiedException. url: "
                        + this.requestUrl + "error: " + Log.getStackTraceString(e));
                // The next attempt connects through URL.openConnection instead of HttpDNS.
                this.useHttpDns = false;
            } catch (IOException e) {
                LiteavLog.w("TXCHttpURLClient", "playcgi get failed. url: " + this.requestUrl + " error: "
                        + Log.getStackTraceString(e));
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                // switchHost decides whether another attempt happens; when it returns false,
                // onFail is reported and the loop ends.
                if (retry && !this.switcher.switchHost()) {
                    LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                    if (this.callback != null) {
                        this.callback.onFail();
                    }
                    retry = false;
                }
            }
        }
    }
}
