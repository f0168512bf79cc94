// Stand-in for the app's backend (not the real server): the in-memory state the requests read
// and change, loaded from seed.json at start and on reset().
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class State {

    static final class Account {
        String id;
        String nick;
        String sex;
        int age;
        String passwordHash;
        String email = "";
        String emailToConfirm = "";
        String msisdn = "";
        String msisdnToConfirm = "";
        String city;
        Double positionLat;
        Double positionLng;
        Double realLat;
        Double realLng;
        boolean localizationAccept;
        boolean defaultValues;
        boolean removed;
        String operatorCode = "0";
        String registrationParameter;
        String mobileRegistrationId = "";
        String defaultAvatar;
        String avatarPictureId;
        final List<String> gallery = new ArrayList<>();
        String identity;
        long registeredAt;
        long lastActivity;
        long pausedUntil;
        String description = "";
        String zodiacSign = "";
        String relationStatus = "";
        String eyeColor = "";
        String hairColor = "";
        final List<String> expectedRelations = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        final Map<String, Integer> ratings = new HashMap<>();
    }

    static final class Token {
        String token;
        String applicationId;
        String accountId;
        String recoveryAccountId;
        boolean recoveryConfirmed;
    }

    static final class Message {
        long id;
        String from;
        String to;
        long date;
        String content;
        String type;
        boolean read;
    }

    static final class Poke {
        long id;
        String sender;
        String recipient;
        int score;
        String colour;
        String button;
        String text;
        String imageUid;
        boolean sent;
        boolean viewed;
    }

    static final class City {
        String id;
        String name;
        String country;
        double lat;
        double lng;
    }

    static final class InstagramAccount {
        String id;
        String username;
        String password;
        String userId;
        final List<String> mediaColors = new ArrayList<>();
    }

    /** A Facebook or Google user of the sign-in stand-ins (provider "facebook" or "google"). */
    static final class ProviderAccount {
        String provider;
        String id;
        String email;
        String password;
        String name;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<Long, Poke> pokes = new LinkedHashMap<>();
    /** owner id + "|" + partner id -> id of the last message the owner removed from the archive. */
    final Map<String, Long> cleared = new HashMap<>();
    /** Served bytes by URL path relative to the endpoint, e.g. "avatars/custom/5". */
    final Map<String, byte[]> images = new HashMap<>();
    /** Picture id -> owner id; gallery order lives in Account.gallery. */
    final Map<String, String> pictures = new HashMap<>();
    /** Confirmation code -> "email:<account id>", "msisdn:<account id>" or "recover:<session token>". */
    final Map<String, String> confirmations = new HashMap<>();
    /** Every e-mail or SMS the server would have sent: "recipient link". */
    final List<String> outbox = new ArrayList<>();
    final List<City> cities = new ArrayList<>();
    final List<InstagramAccount> instagram = new ArrayList<>();
    /** Instagram access token -> Instagram account id. */
    final Map<String, String> instagramTokens = new HashMap<>();
    final List<ProviderAccount> providerAccounts = new ArrayList<>();
    /** Facebook access token or Google server auth code -> the ProviderAccount it was issued for. */
    final Map<String, ProviderAccount> providerTokens = new HashMap<>();
    /** Facebook albums of the Graph stand-in: "id", "owner" (Facebook user id), "name", "photos" (colours). */
    JsonArray facebookAlbums = new JsonArray();
    JsonArray pokeLevels;
    JsonArray vipContents;
    long pauseMillis;
    long newUserMillis;
    long onlineMillis;
    int socialDefaultAge;
    long nextUserId = 2001;
    long nextMessageId = 1;
    long nextPictureId = 1;
    long nextPokeId = 1;

    static State load() {
        JsonObject seed = readSeed();
        State s = new State();
        long now = System.currentTimeMillis();
        JsonObject config = seed.getAsJsonObject("config");
        s.pauseMillis = config.get("pauseMillis").getAsLong();
        s.newUserMillis = config.get("newUserDays").getAsLong() * 86_400_000L;
        s.onlineMillis = config.get("onlineMinutes").getAsLong() * 60_000L;
        s.socialDefaultAge = config.get("socialDefaultAge").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject o = e.getAsJsonObject();
            City c = new City();
            c.id = o.get("id").getAsString();
            c.name = o.get("name").getAsString();
            c.country = o.get("country").getAsString();
            c.lat = o.get("lat").getAsDouble();
            c.lng = o.get("lng").getAsDouble();
            s.cities.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.id = o.get("id").getAsString();
            a.nick = o.get("nick").getAsString();
            a.sex = o.get("sex").getAsString();
            a.age = o.get("age").getAsInt();
            a.passwordHash = hash(a.id, o.get("password").getAsString());
            a.email = optString(o, "email");
            a.msisdn = optString(o, "msisdn");
            a.city = o.get("city").getAsString();
            City city = s.cityByName(a.city);
            if (city != null) {
                a.positionLat = city.lat;
                a.positionLng = city.lng;
            }
            a.realLat = o.get("lat").getAsDouble();
            a.realLng = o.get("lng").getAsDouble();
            a.localizationAccept = true;
            a.registrationParameter = "APP";
            a.defaultAvatar = o.get("defaultAvatar").getAsString();
            a.registeredAt = now - o.get("registeredDaysAgo").getAsLong() * 86_400_000L;
            a.lastActivity = now - o.get("lastActiveMinutesAgo").getAsLong() * 60_000L;
            JsonObject info = o.getAsJsonObject("info");
            a.description = optString(info, "description");
            a.zodiacSign = optString(info, "zodiacSign");
            a.relationStatus = optString(info, "relationStatus");
            a.eyeColor = optString(info, "eyeColor");
            a.hairColor = optString(info, "hairColor");
            for (JsonElement r : info.getAsJsonArray("expectedRelations")) {
                a.expectedRelations.add(r.getAsString());
            }
            s.accounts.put(a.id, a);
            JsonArray photos = o.getAsJsonArray("photos");
            for (JsonElement p : photos) {
                byte[] full = Xml.png(512, p.getAsString());
                byte[] thumb = Xml.png(250, p.getAsString());
                s.addPicture(a, full, thumb);
            }
            if (o.has("avatarPhoto") && photos.size() > 0) {
                a.avatarPictureId = a.gallery.get(o.get("avatarPhoto").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("instagram")) {
            JsonObject o = e.getAsJsonObject();
            InstagramAccount ig = new InstagramAccount();
            ig.id = o.get("id").getAsString();
            ig.username = o.get("username").getAsString();
            ig.password = o.get("password").getAsString();
            ig.userId = o.has("user") ? o.get("user").getAsString() : null;
            for (JsonElement c : o.getAsJsonArray("mediaColors")) {
                ig.mediaColors.add(c.getAsString());
            }
            if (ig.userId != null && s.accounts.containsKey(ig.userId)) {
                s.accounts.get(ig.userId).identity = "instagram:" + ig.id;
            }
            s.instagram.add(ig);
        }
        for (String provider : new String[] {"facebook", "google"}) {
            for (JsonElement e : seed.has(provider) ? seed.getAsJsonArray(provider) : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                ProviderAccount p = new ProviderAccount();
                p.provider = provider;
                p.id = o.get("id").getAsString();
                p.email = o.get("email").getAsString();
                p.password = o.get("password").getAsString();
                p.name = o.get("name").getAsString();
                if (o.has("user") && s.accounts.containsKey(o.get("user").getAsString())) {
                    s.accounts.get(o.get("user").getAsString()).identity = provider + ":" + p.id;
                }
                s.providerAccounts.add(p);
            }
        }
        if (seed.has("facebookAlbums")) {
            s.facebookAlbums = seed.getAsJsonArray("facebookAlbums");
            for (JsonElement e : s.facebookAlbums) {
                JsonObject album = e.getAsJsonObject();
                JsonArray colours = album.getAsJsonArray("photos");
                for (int i = 0; i < colours.size(); i++) {
                    for (int size : new int[] {130, 480}) {
                        s.images.put("facebook/photos/" + album.get("id").getAsString() + "_" + i + "/" + size,
                                Xml.png(size, colours.get(i).getAsString()));
                    }
                }
            }
        }
        s.pokeLevels = seed.getAsJsonArray("pokeLevels");
        for (int i = 0; i < s.pokeLevels.size(); i++) {
            s.images.put("poke/getPokeImage/level" + i,
                    Xml.png(256, s.pokeLevels.get(i).getAsJsonObject().get("colour").getAsString()));
        }
        s.vipContents = seed.getAsJsonArray("vipContents");
        for (JsonElement e : s.vipContents) {
            JsonObject o = e.getAsJsonObject();
            s.images.put("layout/vipImage/" + o.get("id").getAsString(), Xml.png(256, o.get("imageColor").getAsString()));
        }
        return s;
    }

    /** Reads backend/seed.json from the classpath, or stubs/backend/seed.json above the working directory. */
    private static JsonObject readSeed() {
        try (InputStream in = openSeed()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend seed data", e);
        }
    }

    private static InputStream openSeed() throws java.io.IOException {
        InputStream in = State.class.getResourceAsStream("/backend/seed.json");
        if (in != null) {
            return in;
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend/seed.json");
            if (f.isFile()) {
                return new FileInputStream(f);
            }
        }
        throw new java.io.FileNotFoundException("backend/seed.json is neither on the classpath nor under stubs/backend");
    }

    private static String optString(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String hash(String accountId, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((accountId + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    City cityByName(String name) {
        for (City c : cities) {
            if (c.name.equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    /** Stores both sizes of a new picture, adds it to the gallery and returns its id. */
    String addPicture(Account owner, byte[] full, byte[] thumb) {
        String id = String.valueOf(nextPictureId++);
        images.put("avatars/fullSizeCustom/" + id, full);
        images.put("avatars/custom/" + id, thumb);
        pictures.put(id, owner.id);
        owner.gallery.add(id);
        return id;
    }

    void removePicture(Account owner, String id) {
        owner.gallery.remove(id);
        pictures.remove(id);
        images.remove("avatars/fullSizeCustom/" + id);
        images.remove("avatars/custom/" + id);
        if (id.equals(owner.avatarPictureId)) {
            owner.avatarPictureId = null;
        }
    }

    Account active(String id) {
        Account a = id == null ? null : accounts.get(id);
        return a == null || a.removed ? null : a;
    }

    Account byNick(String nick) {
        for (Account a : accounts.values()) {
            if (!a.removed && nick.equalsIgnoreCase(a.nick)) {
                return a;
            }
        }
        return null;
    }

    /** Smallest number that makes nick+number free for {@code self}, or null when nick is free. */
    Long nickSuffix(String nick, Account self) {
        Account holder = byNick(nick);
        if (holder == null || holder == self) {
            return null;
        }
        long n = 1;
        while (byNick(nick + n) != null && byNick(nick + n) != self) {
            n++;
        }
        return n;
    }

    Account newAccount() {
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.registeredAt = System.currentTimeMillis();
        a.lastActivity = a.registeredAt;
        accounts.put(a.id, a);
        return a;
    }

    /** Messages between owner and partner that the owner has not removed, oldest first. */
    List<Message> conversation(String owner, String partner) {
        long cut = cleared.getOrDefault(owner + "|" + partner, 0L);
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.id > cut && ((m.from.equals(owner) && m.to.equals(partner)) || (m.from.equals(partner) && m.to.equals(owner)))) {
                list.add(m);
            }
        }
        return list;
    }

    boolean talked(String a, String b) {
        for (Message m : messages) {
            if ((m.from.equals(a) && m.to.equals(b)) || (m.from.equals(b) && m.to.equals(a))) {
                return true;
            }
        }
        return false;
    }

    /** Real position when known, else the position of the chosen city. */
    static double[] position(Account a) {
        if (a.realLat != null && a.realLng != null) {
            return new double[]{a.realLat, a.realLng};
        }
        if (a.positionLat != null && a.positionLng != null) {
            return new double[]{a.positionLat, a.positionLng};
        }
        return null;
    }

    static double km(double[] p, double[] q) {
        double dLat = Math.toRadians(q[0] - p[0]);
        double dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Matching score 1..99 from the two profiles: sex, age gap, place, shared expectations. */
    static int score(Account a, Account b) {
        int s = 40;
        if (!a.sex.equals(b.sex)) {
            s += 15;
        }
        s -= Math.min(20, Math.abs(a.age - b.age));
        double[] p = position(a);
        double[] q = position(b);
        if (a.city != null && a.city.equalsIgnoreCase(b.city)) {
            s += 10;
        } else if (p != null && q != null && km(p, q) < 50) {
            s += 5;
        }
        for (String r : a.expectedRelations) {
            if (b.expectedRelations.contains(r)) {
                s += 8;
            }
        }
        s += Math.floorMod((a.id + ":" + b.id).hashCode(), 31);
        return Math.max(1, Math.min(99, s));
    }
}
