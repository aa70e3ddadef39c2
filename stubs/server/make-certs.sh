#!/bin/sh
# Stand-in for the app's servers: makes the stand-in's TLS files with the JDK's keytool (test-only keys, never trust ca.pem elsewhere).
#   ca.p12, ca.pem                 a local CA
#   server.p12                     the server key and a certificate for every app host, signed by the CA
#   server-chain.pem, server-key.pem  the same in PEM, for standin.py
#   truststore.p12                 the CA alone -> -Djavax.net.ssl.trustStore (password changeit)
# Usage: make-certs.sh [OUT_DIR] (default: this folder; overwrites)
set -eu
OUT=${1:-$(cd "$(dirname "$0")" && pwd)}
PASS=changeit
DAYS=3650
NAMES=$(sed -n 's/^127\.0\.0\.1 //p' "$(dirname "$0")/hosts" | tr ' ' '\n' | sed '/^$/d;s/^/dns:/' | paste -sd, -)
SAN="dns:*.app.example,$NAMES,ip:127.0.0.1"
mkdir -p "$OUT"
cd "$OUT"
rm -f ca.p12 ca.pem server.p12 server.csr server.pem server-chain.pem server-key.pem truststore.p12
keytool -genkeypair -keystore ca.p12 -storetype PKCS12 -storepass $PASS -alias ca -dname "CN=App Stand-in Test CA" \
  -keyalg RSA -keysize 2048 -validity $DAYS -ext bc:c -ext ku:c=keyCertSign,cRLSign
keytool -exportcert -keystore ca.p12 -storepass $PASS -alias ca -rfc -file ca.pem
keytool -genkeypair -keystore server.p12 -storetype PKCS12 -storepass $PASS -alias server -dname "CN=gateway.app.example" \
  -keyalg RSA -keysize 2048 -validity $DAYS
keytool -certreq -keystore server.p12 -storepass $PASS -alias server -file server.csr
keytool -gencert -keystore ca.p12 -storepass $PASS -alias ca -infile server.csr -outfile server.pem -rfc -validity $DAYS \
  -ext "SAN=$SAN" -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth
keytool -importcert -keystore server.p12 -storepass $PASS -alias ca -file ca.pem -noprompt
keytool -importcert -keystore server.p12 -storepass $PASS -alias server -file server.pem
keytool -delete -keystore server.p12 -storepass $PASS -alias ca
keytool -importcert -keystore truststore.p12 -storetype PKCS12 -storepass $PASS -alias standin-ca -file ca.pem -noprompt
cat server.pem ca.pem > server-chain.pem
# keytool cannot write a bare private key: a few lines of Java (source launcher) export it as PKCS#8 PEM
cat > ExportKey.java <<'JAVA'
import java.nio.file.*; import java.security.KeyStore; import java.util.Base64;
public class ExportKey { public static void main(String[] a) throws Exception {
  KeyStore ks = KeyStore.getInstance("PKCS12"); ks.load(Files.newInputStream(Path.of(a[0])), a[1].toCharArray());
  byte[] key = ks.getKey("server", a[1].toCharArray()).getEncoded();
  Files.writeString(Path.of(a[2]), "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(key)
      + "\n-----END PRIVATE KEY-----\n"); } }
JAVA
java ExportKey.java server.p12 $PASS server-key.pem
chmod 600 server-key.pem
rm -f server.csr server.pem ExportKey.java
echo "made in $OUT: ca.p12 ca.pem server.p12 server-chain.pem server-key.pem truststore.p12 (password $PASS)"
