#!/usr/bin/env python3
"""Stand-in for the app's servers, for local runs and tests; not the real service.

One port serves every host the app names, by path:
  catalog  /api2/ and /wp-json/ (api2 catalogue, ratings, WordPress posts, comments, users,
           digits sign-in, pmpro memberships)
  support  /support/api2/?support_action=...
  pay      /payment/?dradero_app_pay=...
  downloads /downloads/...  (media, subtitles and posters named in seed.json, generated at start)
  test-only calls under /__stub/ (see stubs/README.md).
State lives in memory, seeded from seed.json at start. Standard library only.
"""
import argparse
import base64
import copy
import hashlib
import html
import io
import json
import mimetypes
import os
import secrets
import struct
import sys
import threading
import time
import wave
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")
MOVIE_KEYS = ("Title", "farsititle", "Year", "imdbID", "Imdb_g", "Type", "Poster", "IMG", "postid",
              "IsDoub", "Tag", "sum", "isFree")
OTP_LIFETIME = 600
OTP_TRIES = 5
DAY = 86400


class Fail(Exception):
    """An error answer: HTTP status and the JSON body in the shape the calling client reads."""

    def __init__(self, status, payload):
        super().__init__(status)
        self.status, self.payload = status, payload


def catalog_fail(status, message):
    return Fail(status, {"Response": "False", "Error": message})


def wp_fail(status, code, message):
    return Fail(status, {"code": code, "message": message, "data": {"status": status}})


def login_fail(status, code, message):
    return Fail(status, {"success": False, "data": {"code": code, "msg": message}})


def canon_phone(raw):
    """The 10-digit mobile number starting with 9, as the app sends it, or None."""
    digits = "".join(c for c in raw if c.isdigit())
    if digits.startswith("0098"):
        digits = digits[4:]
    elif len(digits) == 12 and digits.startswith("98"):
        digits = digits[2:]
    digits = digits[1:] if digits.startswith("0") else digits
    return digits if len(digits) == 10 and digits.startswith("9") else None


def as_int(text):
    """A whole number given as text, or 0 when the text is anything else."""
    return int(text) if str(text).isdigit() else 0


def password_hash(password):
    salt = secrets.token_hex(8)
    return salt + "$" + hashlib.sha256((salt + password).encode()).hexdigest()


def password_ok(stored, password):
    salt, digest = stored.split("$", 1)
    return hashlib.sha256((salt + password).encode()).hexdigest() == digest


def number(text, kind=float):
    try:
        return kind(text)
    except ValueError:
        raise catalog_fail(400, "Invalid filter value: %s" % text)


# ---- generated media -----------------------------------------------------------------------

def png(path, width=40, height=60):
    rgb = hashlib.md5(path.encode()).digest()[:3]
    raw = b"".join(b"\x00" + rgb * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    header = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def wav(seconds=0.5, rate=8000):
    buffer = io.BytesIO()
    with wave.open(buffer, "wb") as out:
        out.setnchannels(1)
        out.setsampwidth(1)
        out.setframerate(rate)
        out.writeframes(bytes([128]) * int(rate * seconds))
    return buffer.getvalue()


def srt(title):
    return ("1\n00:00:00,000 --> 00:00:02,000\n%s\n\n2\n00:00:02,000 --> 00:00:04,000\nزیرنویس نمونه\n"
            % title).encode()


def media_file(path):
    stem, ext = os.path.splitext(os.path.basename(path))
    if ext == ".png":
        return png(path)
    if ext == ".srt":
        return srt(stem)
    if ext == ".zip":
        buffer = io.BytesIO()
        with zipfile.ZipFile(buffer, "w") as archive:
            for episode in ("E01", "E02"):
                archive.writestr("%s/%s-%s.srt" % (stem, stem, episode), srt("%s %s" % (stem, episode)))
        return buffer.getvalue()
    return wav()


class Stub:
    def __init__(self, seed, api_user, api_password):
        self.lock = threading.Lock()
        self.api_auth = "Basic " + base64.b64encode(("%s:%s" % (api_user, api_password)).encode()).decode()
        self.categories = {int(k): v for k, v in seed["categories"].items()}
        self.home_rows, self.full_width = seed["home_rows"], set(seed["full_width_rows"])
        self.rows_per_page, self.row_size = seed["rows_per_page"], seed["row_size"]
        self.movies = {m["postid"]: m for m in seed["movies"]}
        self.links = seed["links"]
        self.votes = {pid: list(m.get("votes", [0, 0])) for pid, m in self.movies.items()}
        self.users = {u["id"]: {"id": u["id"], "name": u["name"], "phone": u["phone"],
                                "password": password_hash(u["password"]), "level": None}
                      for u in seed["users"]}
        self.comments = copy.deepcopy(seed["comments"])
        self.levels = {int(k): v for k, v in seed["levels"].items()}
        self.discounts = seed["discount_codes"]
        self.support_form = seed["support"]
        self.tokens, self.otps, self.bookmarks, self.seen = {}, {}, {}, {}
        self.rating_sessions, self.orders, self.tickets, self.support_requests = {}, {}, {}, {}
        self.iran = "1"
        paths = [m.get(k) for m in seed["movies"] for k in ("Poster", "IMG", "trailer")]
        paths += [link[k] for group in self.links.values() for link in group for k in ("FilePath", "Sub")]
        self.media = {p: media_file(p) for p in paths if p}

    # ---- routing -------------------------------------------------------------------------------

    def route(self, r):
        path = r.path.rstrip("/") or "/"
        if path.startswith("/__stub/"):
            return self.test_call(path[len("/__stub/"):], r)
        if path.startswith("/downloads/"):
            if r.path not in self.media:
                raise Fail(404, {"error": "no such file"})
            return 200, self.media[r.path]
        if path == "/payment":
            return self.pay(r)
        if path in ("/api2", "/support/api2") and "support_action" in r.query:
            return self.support(r)
        if path == "/api2":
            return self.catalog(r)
        if path.startswith("/wp-json/"):
            return self.wp(path[len("/wp-json/"):], r)
        raise Fail(404, {"error": "not found"})

    def absolute(self, r, path):
        return "http://%s%s" % (r.headers.get("Host", "127.0.0.1"), path) if path.startswith("/") else path

    # ---- catalogue (api2) ----------------------------------------------------------------------

    def movie(self, post_id):
        if post_id not in self.movies:
            raise catalog_fail(404, "Movie not found!")
        return self.movies[post_id]

    def movie_json(self, r, m, **extra):
        out = {k: m.get(k, "") for k in MOVIE_KEYS}
        out["Poster"], out["IMG"] = self.absolute(r, m["Poster"]), self.absolute(r, m.get("IMG", ""))
        links = self.links.get(m["postid"], [])
        out["firstlink"] = links[0]["FilePath"] if links else ""
        out.update(extra)
        return out

    def listing(self, r, movies, name=""):
        return 200, {"Search": [self.movie_json(r, m) for m in movies], "totalResults": str(len(movies)),
                     "Response": "True", "CatName": name, "TimeSamp": str(int(time.time()))}

    def in_category(self, category):
        return [m for m in self.movies.values() if category in m["cats"]]

    def catalog(self, r):
        q = r.query
        if "api_rating_state" in q:
            return self.rating_state(r, q["api_rating_state"])
        if "api_rating_vote" in q:
            return self.rating_vote(r)
        if "checkiran" in q:
            return 200, {"iran": self.iran}
        if "index" in q:
            return 200, {"Search": [{"Cid": str(c), "Cname": self.categories[c], "FullW": int(c in self.full_width)}
                                    for c in self.home_rows]}
        if "showbookmark" in q:
            return self.listing(r, [self.movies[p] for p in self.bookmarks.get(q.get("uid", ""), [])])
        if "addbookmark" in q or "removebookmark" in q:
            return self.bookmark(q, "addbookmark" in q)
        if "setseen" in q:
            return self.set_seen(q)
        if "Seen" in q:
            entries = self.seen.get(q["Seen"], [])
            return 200, {"Search": [self.movie_json(r, self.movies[e["pid"]], link=e["link"], time=e["time"])
                                    for e in entries], "totalResults": str(len(entries)), "Response": "True",
                         "CatName": "", "TimeSamp": str(int(time.time()))}
        if "pagerow" in q:
            return self.home_page(r, number(q["pagerow"], int))
        if q.get("F") == "1":
            return self.listing(r, self.search(q), "جستجو")
        if "S" in q:
            return self.listing(r, [self.movie(q["S"])])
        if "L" in q:
            return 200, {"Search": self.links.get(q["L"], [])}
        for key, limit in (("CH", 100), ("C", 20)):
            if key in q:
                category = number(q[key], int)
                if category not in self.categories:
                    raise catalog_fail(404, "Category not found!")
                return self.listing(r, self.in_category(category)[:limit], self.categories[category])
        raise catalog_fail(400, "Unknown request")

    def home_page(self, r, page):
        if page < 1:
            raise catalog_fail(400, "pagerow starts at 1")
        rows = []
        for category in self.home_rows[(page - 1) * self.rows_per_page: page * self.rows_per_page]:
            movies = self.in_category(category)
            vip = next((m for m in movies if m.get("vip")), None)
            rows.append({"Normal": {"data": [self.movie_json(r, m) for m in movies[:self.row_size]],
                                    "totalResults": min(len(movies), self.row_size),
                                    "Rowname": self.categories[category], "RowId": str(category),
                                    "Total": len(movies)},
                         "VIP": self.movie_json(r, vip) if vip else {"postid": "0"}})
        pages = -(-len(self.home_rows) // self.rows_per_page)
        return 200, {"data": rows, "totalResults": self.row_size, "totalpage": pages}

    def search(self, q):
        title = q.get("Title", "").strip().lower()
        genres = [g.strip().lower() for g in q.get("Genre", "").split(",") if g.strip()]
        country, rated = q.get("country", "").strip().lower(), q.get("Rated", "").strip()
        imdb = number(q["Imdb_g"]) if q.get("Imdb_g") else None
        first = number(q["syearr"], int) if q.get("syearr") else None
        last = number(q["eyearr"], int) if q.get("eyearr") else None
        found = []
        for m in self.movies.values():
            series, year = m["Type"] == "series", int(m["Year"][:4])
            if (title and title not in (m["Title"] + " " + m["farsititle"]).lower()
                    or genres and not set(genres) & {g.strip().lower() for g in m["Genre"].split(",")}
                    or country and country not in m["Country"].lower()
                    or rated and rated != m.get("Rated")
                    or imdb is not None and float(m["Imdb_g"] or 0) < imdb
                    or first is not None and year < first or last is not None and year > last
                    or q.get("search-series") == "0" and series or q.get("search-movie") == "0" and not series
                    or q.get("search-dubbed") == "1" and m["IsDoub"] != "1"):
                continue
            found.append(m)
        return found

    def bookmark(self, q, add):
        uid, post_id = q.get("uid", ""), q.get("post_id", "")
        if not uid:
            raise catalog_fail(400, "uid is required")
        self.movie(post_id)
        marks = self.bookmarks.setdefault(uid, [])
        if post_id in marks:
            marks.remove(post_id)
        if add:
            marks.insert(0, post_id)
        return 200, {"Response": "True", "bookmarked": add, "count": len(marks)}

    def set_seen(self, q):
        post_id, file_id, uid = q.get("pid", ""), q.get("dlid", ""), q.get("uid", "")
        self.movie(post_id)
        link = next((l for l in self.links.get(post_id, []) if l["id"] == file_id), None)
        if q["setseen"] != "1" or not uid or link is None:
            raise catalog_fail(400, "setseen needs setseen=1, uid and a dlid of this post")
        entries = [e for e in self.seen.get(uid, []) if e["pid"] != post_id]
        self.seen[uid] = [{"pid": post_id, "link": link["FilePath"], "time": q.get("dltime", "0")}] + entries
        return 200, {"Response": "True"}

    # ---- ratings (api_rating_state / api_rating_vote) ------------------------------------------

    def rating_session(self, r):
        cookie = r.cookies.get("stub_rating")
        if cookie not in self.rating_sessions:
            cookie = secrets.token_hex(12)
            self.rating_sessions[cookie] = {"nonces": {}, "voted": set()}
            r.set_cookie = "stub_rating=%s; Path=/; HttpOnly" % cookie
        return self.rating_sessions[cookie]

    def rating_state(self, r, post_id):
        if post_id not in self.movies:
            raise Fail(404, {"error": "فیلم پیدا نشد"})
        session = self.rating_session(r)
        nonce = session["nonces"].setdefault(post_id, secrets.token_hex(8))
        total, count = self.votes[post_id]
        return 200, {"handler_version": "api-local-1", "action": "kk-star-ratings", "nonce": nonce,
                     "best": 5, "score": round(total / count, 1) if count else 0, "count": count,
                     "can_vote": post_id not in session["voted"],
                     "payload": {"id": post_id, "slug": "default", "best": 5}}

    def rating_vote(self, r):
        f, session = r.form, self.rating_sessions.get(r.cookies.get("stub_rating"))
        post_id = f.get("payload[id]", "")
        if r.method != "POST" or f.get("action") != "kk-star-ratings":
            raise Fail(400, {"error": "درخواست رأی نامعتبر است"})
        if session is None or session["nonces"].get(post_id) != f.get("nonce"):
            raise Fail(403, {"error": "نشست امتیازدهی معتبر نیست؛ دوباره بارگذاری کن"})
        if post_id in session["voted"]:
            raise Fail(409, {"error": "قبلاً رأی داده‌ای"})
        rating = f.get("rating", "")
        if not rating.isdigit() or not 1 <= int(rating) <= 5:
            raise Fail(400, {"error": "امتیاز باید بین ۱ تا ۵ باشد"})
        self.votes[post_id][0] += int(rating)
        self.votes[post_id][1] += 1
        session["voted"].add(post_id)
        total, count = self.votes[post_id]
        payload = json.dumps({"id": post_id, "score": round(total / count, 1), "count": count})
        return 200, {"html": "<div class=\"kk-star-ratings\" data-payload='%s'></div>" % html.escape(payload),
                     "score": round(total / count, 1), "count": count}

    # ---- WordPress ---------------------------------------------------------------------------

    def wp(self, path, r):
        if path.startswith("wp/v2/posts/"):
            return self.post(r, path[len("wp/v2/posts/"):])
        if path.startswith("digits/v1/"):
            return self.digits(r, path[len("digits/v1/"):])
        if r.headers.get("Authorization") != self.api_auth:
            raise wp_fail(401, "rest_not_logged_in", "API credentials are missing or wrong")
        if path == "wp/v2/comments":
            return self.add_comment(r) if r.method == "POST" else self.list_comments(r.query)
        if path == "wp/v2/users":
            term = r.query.get("search", "").strip()
            return 200, [{"id": u["id"], "name": u["name"], "slug": u["phone"], "phone": u["phone"]}
                         for u in self.users.values() if term and (term in u["phone"] or term in u["name"])]
        if path.startswith("pmpro/v1/"):
            return self.pmpro(r, path[len("pmpro/v1/"):])
        raise wp_fail(404, "rest_no_route", "No route was found matching the URL")

    def post(self, r, post_id):
        if post_id not in self.movies:
            raise wp_fail(404, "rest_post_invalid_id", "Invalid post ID.")
        m = self.movies[post_id]
        acf = {k: m.get(k, "") for k in ("farsititle", "Title", "Imdb_g", "Year", "Runtime", "Genre", "Director",
                                          "Actors", "Language", "Country", "Type", "Writer")}
        acf.update(movie_dis=m["sum"], poster=self.absolute(r, m.get("trailer", "")))
        post = {"id": int(post_id), "title": {"rendered": m["Title"]}, "acf": acf}
        fields = [f for f in r.query.get("_fields", "").split(",") if f]
        return 200, {k: v for k, v in post.items() if not fields or k in fields}

    def comment_json(self, c):
        return {"id": c["id"], "post": c["post"], "parent": c["parent"], "author": c["author"],
                "author_name": c["author_name"], "date": c["date"], "status": c["status"],
                "content": {"rendered": "<p>%s</p>\n" % html.escape(c["content"])}}

    def list_comments(self, q):
        per_page = as_int(q.get("per_page", "10"))
        if not 1 <= per_page <= 100:
            raise wp_fail(400, "rest_invalid_param", "per_page must be between 1 and 100")
        status = {"approve": "approved"}.get(q.get("status", "approve"), q.get("status"))
        found = [c for c in self.comments
                 if (not q.get("post") or str(c["post"]) == q["post"]) and c["status"] == status]
        found.sort(key=lambda c: (c["date"], c["id"]), reverse=q.get("order", "desc") == "desc")
        return 200, [self.comment_json(c) for c in found[:per_page]]

    def add_comment(self, r):
        f = r.form
        if f.get("post", "") not in self.movies:
            raise wp_fail(403, "rest_comment_invalid_post_id", "Sorry, you are not allowed to comment on this post.")
        if not f.get("content", "").strip():
            raise wp_fail(400, "rest_comment_content_invalid", "Invalid comment content.")
        author = as_int(f.get("author"))
        if author and author not in self.users:
            raise wp_fail(400, "rest_comment_author_invalid", "Invalid comment author ID.")
        comment = {"id": max([c["id"] for c in self.comments] + [0]) + 1, "post": int(f["post"]), "parent": as_int(f.get("parent")),
                   "author": author, "author_name": f.get("author_name", ""), "content": f["content"],
                   "date": time.strftime("%Y-%m-%dT%H:%M:%S", time.gmtime()), "status": "approved"}
        self.comments.append(comment)
        return 201, self.comment_json(comment)

    # ---- sign-in (digits/v1) -------------------------------------------------------------------

    def user_by_phone(self, phone):
        return next((u for u in self.users.values() if u["phone"] == phone), None)

    def issue_login(self, user):
        token = secrets.token_hex(20)
        self.tokens[token] = user["id"]
        return 200, {"success": True, "data": {"user_id": str(user["id"]), "access_token": token,
                                               "token_type": "Bearer", "name": user["name"],
                                               "display_name": user["name"]}}

    def check_otp(self, phone, code):
        otp = self.otps.get(phone)
        if otp is None or otp["expires"] < time.time():
            raise login_fail(400, "otp_expired", "کد تأیید منقضی شده؛ دوباره درخواست کن")
        if otp["code"] != code:
            otp["tries"] += 1
            if otp["tries"] >= OTP_TRIES:
                del self.otps[phone]
            raise login_fail(400, "invalid_otp", "کد تأیید نادرست است")
        del self.otps[phone]

    def send_otp(self, f, resend):
        phone, kind = canon_phone(f.get("mobileNo", "")), f.get("type", "")
        if phone is None:
            raise Fail(400, {"code": 0, "message": "شماره موبایل معتبر نیست"})
        user = self.user_by_phone(phone)
        if kind in ("register", "update") and user:
            raise Fail(400, {"code": 0, "message": "این شماره قبلاً ثبت شده است"})
        if kind not in ("register", "update") and not user:
            raise Fail(404, {"code": 0, "message": "کاربری با این شماره پیدا نشد"})
        if resend and phone not in self.otps:
            raise Fail(400, {"code": 0, "message": "ابتدا کد تأیید را درخواست کن"})
        code = "%04d" % secrets.randbelow(10000)
        self.otps[phone] = {"code": code, "expires": time.time() + OTP_LIFETIME, "tries": 0}
        print("stub otp for %s: %s" % (phone, code), flush=True)
        return 200, {"code": 1, "message": "کد تأیید ارسال شد"}

    def digits(self, r, action):
        f = r.form
        if r.method != "POST":
            raise login_fail(405, "method", "POST only")
        if action in ("send_otp", "resend_otp"):
            return self.send_otp(f, action == "resend_otp")
        if action == "create_user":
            phone = canon_phone(f.get("digits_reg_mobile", ""))
            if phone is None or not f.get("digits_reg_name", "").strip() or not f.get("digits_reg_password"):
                raise login_fail(400, "invalid_fields", "نام، شماره و رمز عبور لازم است")
            if self.user_by_phone(phone):
                raise login_fail(409, "user_exists", "این شماره قبلاً ثبت شده است")
            self.check_otp(phone, f.get("otp", ""))
            user = {"id": max(self.users) + 1, "name": f["digits_reg_name"].strip(), "phone": phone,
                    "password": password_hash(f["digits_reg_password"]), "level": None}
            self.users[user["id"]] = user
            return self.issue_login(user)
        if action in ("login_user", "recovery"):
            user = self.user_by_phone(canon_phone(f.get("user", "")))
            if user is None:
                raise login_fail(404, "user_not_found", "کاربری با این شماره پیدا نشد")
            if action == "recovery":
                if not f.get("password"):
                    raise login_fail(400, "invalid_fields", "رمز عبور تازه لازم است")
                self.check_otp(user["phone"], f.get("otp", ""))
                user["password"] = password_hash(f["password"])
            elif not password_ok(user["password"], f.get("password", "")):
                raise login_fail(401, "invalid_password", "رمز عبور نادرست است")
            return self.issue_login(user)
        if action == "update_phone":
            user = self.users.get(self.bearer_user(r))
            phone = canon_phone(f.get("mobileNo", ""))
            if user is None:
                raise Fail(401, {"success": False, "data": {"msg": "دوباره وارد حساب شو"}})
            if phone is None or self.user_by_phone(phone):
                raise Fail(400, {"success": False, "data": {"msg": "این شماره قابل استفاده نیست"}})
            try:
                self.check_otp(phone, f.get("otp", ""))
            except Fail as failure:
                raise Fail(400, {"success": False, "data": {"msg": failure.payload["data"]["msg"]}})
            user["phone"] = phone
            return 200, {"success": True, "data": {"msg": "شماره موبایل تغییر کرد"}}
        raise wp_fail(404, "rest_no_route", "No route was found matching the URL")

    def bearer_user(self, r):
        header = r.headers.get("Authorization", "")
        return self.tokens.get(header[len("Bearer "):].strip()) if header.startswith("Bearer ") else None

    # ---- memberships (pmpro/v1) and the pay bridge ------------------------------------------------

    def level(self, level_id):
        try:
            return int(level_id), self.levels[int(level_id)]
        except (KeyError, ValueError):
            raise wp_fail(404, "pmpro_rest_no_level", "No such membership level")

    def price(self, level_id, level, code):
        if not code:
            return level["initial_payment"], level["billing_amount"]
        discount = self.discounts.get(code.upper())
        if discount is None or level_id not in discount["levels"]:
            raise wp_fail(400, "pmpro_rest_invalid_discount", "Discount code is not valid for this level")
        keep = (100 - discount["percent"]) / 100
        return round(level["initial_payment"] * keep, 2), round(level["billing_amount"] * keep, 2)

    def activate(self, user, level_id):
        level, now = self.levels[level_id], int(time.time())
        end = now + level["expiration_number"] * 30 * DAY if level["expiration_number"] else 0
        user["level"] = {"id": level_id, "startdate": now, "enddate": end}

    def pmpro(self, r, action):
        q, f = r.query, r.form
        if action == "get_membership_level_for_user":
            user = self.users.get(as_int(q.get("user_id")))
            if user is None:
                raise wp_fail(404, "pmpro_rest_no_user", "No such user")
            held = user["level"]
            if held is None:
                return 200, None
            level = self.levels[held["id"]]
            return 200, {"id": str(held["id"]), "name": level["name"], "initial_payment": level["initial_payment"],
                         "billing_amount": level["billing_amount"], "cycle_number": 0, "cycle_period": "",
                         "expiration_number": level["expiration_number"],
                         "expiration_period": level["expiration_period"],
                         "startdate": str(held["startdate"]), "enddate": str(held["enddate"] or "")}
        if action == "checkout_level":
            level_id, level = self.level(q.get("level_id", ""))
            initial, billing = self.price(level_id, level, q.get("discount_code", "").strip())
            return 200, {"id": str(level_id), "name": level["name"], "initial_payment": initial,
                         "billing_amount": billing, "cycle_number": 0, "cycle_period": "",
                         "expiration_number": level["expiration_number"],
                         "expiration_period": level["expiration_period"]}
        if action == "change_membership_level" and r.method == "POST":
            user = self.users.get(as_int(f.get("user_id")))
            if user is None:
                return 200, False
            if f.get("level_id") == "0":
                user["level"] = None
                return 200, True
            level_id, level = self.level(f.get("level_id", ""))
            # Only a free level may be given here; a paid level comes from a paid order alone.
            if user["level"] and user["level"]["id"] == level_id:
                return 200, True
            if level["initial_payment"] or level["billing_amount"]:
                return 200, False
            self.activate(user, level_id)
            return 200, True
        raise wp_fail(404, "rest_no_route", "No route was found matching the URL")

    def pay(self, r):
        q = r.query
        action = q.get("dradero_app_pay")
        if action == "request":
            user = self.users.get(as_int(q.get("user_id")))
            if user is None or canon_phone(q.get("phone", "")) != user["phone"]:
                raise Fail(403, {"ok": False, "message": "کاربر یا شماره موبایل معتبر نیست"})
            try:
                level_id, level = self.level(q.get("level_id", ""))
                amount = self.price(level_id, level, q.get("discount_code", ""))[0]
            except Fail as failure:
                raise Fail(400, {"ok": False, "message": failure.payload["message"]})
            if not amount:
                raise Fail(400, {"ok": False, "message": "این سطح پرداخت ندارد"})
            order_id = len(self.orders) + 1001
            token = secrets.token_hex(16)
            self.orders[order_id] = {"user": user["id"], "level": level_id, "amount": amount, "token": token,
                                     "status": "pending"}
            return 200, {"ok": True, "order_id": order_id, "token": token, "amount": amount, "level_id": level_id,
                         "payment_url": "https://%s/payment/gateway/%d" % (r.headers.get("Host", ""), order_id)}
        if action == "status":
            order = self.orders.get(as_int(q.get("order")))
            if order is None or order["token"] != q.get("token"):
                raise Fail(404, {"ok": False, "message": "سفارش پیدا نشد"})
            paid = order["status"] == "paid"
            return 200, {"ok": True, "status": order["status"], "activated": paid, "level_id": order["level"],
                         "message": "پرداخت تأیید شد" if paid else "پرداخت هنوز انجام نشده است"}
        raise Fail(400, {"ok": False, "message": "unknown action"})

    # ---- support tickets -----------------------------------------------------------------------

    def ticket_json(self, ticket, messages):
        out = {k: ticket[k] for k in ("id", "title", "status", "priority", "product_id", "created", "updated")}
        out["replies"] = len(ticket["messages"]) - 1
        if messages:
            out["messages"] = ticket["messages"]
        return out

    def support(self, r):
        user_id = self.bearer_user(r)
        if user_id is None:
            raise Fail(401, {"error": "برای پشتیبانی وارد حساب خودت شو"})
        q, f, form = r.query, r.form, self.support_form
        action, now = q["support_action"], int(time.time())
        meta = {k: form[k] for k in ("product_required", "products", "priorities", "priority_names")}
        ticket = None
        if q.get("ticket_id"):
            ticket = self.tickets.get(as_int(q["ticket_id"]))
            if ticket is None or ticket["user"] != user_id:
                raise Fail(404, {"error": "تیکت پیدا نشد"})
        if action in ("list", "view", "detail") and r.method == "GET":
            if ticket:
                return 200, dict(meta, ticket=self.ticket_json(ticket, True))
            mine = sorted((t for t in self.tickets.values() if t["user"] == user_id), key=lambda t: (-t["updated"], -t["id"]))
            per, page = form["per_page"], as_int(q.get("support_page", "1"))
            pages = max(1, -(-len(mine) // per))
            if not 1 <= page <= pages:
                raise Fail(400, {"error": "صفحه وجود ندارد"})
            return 200, dict(meta, tickets=[self.ticket_json(t, False) for t in mine[(page - 1) * per: page * per]],
                             page=page, pages=pages, total=len(mine))
        if r.method != "POST" or action not in ("create", "reply", "close", "reopen"):
            raise Fail(400, {"error": "درخواست پشتیبانی نامعتبر است"})
        key = (user_id, action, f.get("request_id", ""))
        if f.get("request_id") and key in self.support_requests:
            return 200, self.support_requests[key]
        if action == "create":
            products = [p["id"] for p in form["products"]]
            product = as_int(f.get("product_id"))
            if not f.get("title", "").strip() or not f.get("content", "").strip():
                raise Fail(400, {"error": "موضوع و متن پیام لازم است"})
            if f.get("priority") not in form["priorities"]:
                raise Fail(400, {"error": "اولویت نامعتبر است"})
            if product and product not in products or form["product_required"] and products and not product:
                raise Fail(400, {"error": "موضوع پشتیبانی را انتخاب کن"})
            ticket = {"id": len(self.tickets) + 1, "user": user_id, "title": f["title"].strip(),
                      "status": "open", "priority": f["priority"], "product_id": product, "created": now,
                      "updated": now, "messages": []}
            self.tickets[ticket["id"]] = ticket
        elif ticket is None:
            raise Fail(400, {"error": "شناسهٔ تیکت لازم است"})
        if action in ("create", "reply"):
            if not f.get("content", "").strip():
                raise Fail(400, {"error": "متن پاسخ را بنویس"})
            if ticket["status"] == "closed":
                raise Fail(409, {"error": "این تیکت بسته است؛ اول بازش کن"})
            ticket["messages"].append({"id": len(ticket["messages"]) + 1, "author": self.users[user_id]["name"],
                                       "staff": False, "content": f["content"].strip(), "date": now})
        else:
            wanted = "closed" if action == "close" else "open"
            if ticket["status"] == wanted:
                raise Fail(409, {"error": "وضعیت تیکت همین حالا %s است" % wanted})
            ticket["status"] = wanted
        ticket["updated"] = now
        result = {"ok": True, "ticket_id": ticket["id"], "status": ticket["status"]}
        if f.get("request_id"):
            self.support_requests[key] = result
        return 200, result

    # ---- test-only calls ------------------------------------------------------------------------

    def test_call(self, name, r):
        q = r.query
        if name == "otp" and r.method == "GET":
            otp = self.otps.get(canon_phone(q.get("phone", "")) or "")
            if otp is None:
                raise Fail(404, {"error": "no code for this phone"})
            return 200, {"phone": canon_phone(q["phone"]), "code": otp["code"]}
        if name == "mark_paid" and r.method == "POST":
            order = self.orders.get(as_int(q.get("order")))
            if order is None:
                raise Fail(404, {"error": "no such order"})
            if order["status"] != "paid":
                order["status"] = "paid"
                self.activate(self.users[order["user"]], order["level"])
            return 200, {"ok": True, "order_id": int(q["order"]), "status": "paid", "level_id": order["level"]}
        if name == "iran" and r.method == "POST" and q.get("value") in ("0", "1"):
            self.iran = q["value"]
            return 200, {"iran": self.iran}
        raise Fail(404, {"error": "unknown test call"})


class Request:
    def __init__(self, handler, method):
        url = urlsplit(handler.path)
        self.method, self.path, self.headers, self.set_cookie = method, url.path, handler.headers, None
        self.query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(handler.headers.get("Content-Length") or 0)
        body = handler.rfile.read(length).decode("utf-8", "replace") if length else ""
        self.form = {k: v[-1] for k, v in parse_qs(body, keep_blank_values=True).items()}
        self.cookies = dict(part.strip().split("=", 1) for part in handler.headers.get("Cookie", "").split(";")
                            if "=" in part)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    stub = None
    verbose = False

    def answer(self, method):
        r = Request(self, method)
        with self.stub.lock:
            try:
                status, payload = self.stub.route(r)
            except Fail as failure:
                status, payload = failure.status, failure.payload
            except Exception as error:  # a fault in the stand-in itself
                status, payload = 500, {"error": "stub error: %r" % error}
        if isinstance(payload, bytes):
            body, kind = payload, mimetypes.guess_type(r.path)[0] or "application/octet-stream"
        else:
            body, kind = json.dumps(payload, ensure_ascii=False).encode(), "application/json; charset=UTF-8"
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        if r.set_cookie:
            self.send_header("Set-Cookie", r.set_cookie)
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(body)

    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def do_HEAD(self):
        self.answer("HEAD")

    def log_message(self, fmt, *args):
        if self.verbose:
            sys.stderr.write("stub %s\n" % (fmt % args))


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8089, help="0 picks a free port")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--seed", default=SEED)
    parser.add_argument("--api-user", default="YOUR_API_USER", help="user the app's wp client sends")
    parser.add_argument("--api-password", default="YOUR_API_PASSWORD")
    parser.add_argument("--verbose", action="store_true", help="log each request on stderr")
    args = parser.parse_args()
    with open(args.seed, encoding="utf-8") as seed:
        Handler.stub = Stub(json.load(seed), args.api_user, args.api_password)
    Handler.verbose = args.verbose
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("stub listening on %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
