"""Stand-in for the app's servers (auth, GraphQL gateway, push API, office API, live-stream API, media):
one HTTPS server that answers every app host from data.json. Python 3 standard library only."""
import argparse, base64, itertools, datetime as dt, hashlib, hmac, json, os, re, secrets, ssl, struct, sys, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()
SECRET = secrets.token_bytes(32)
REFRESH = {}   # refresh cookie -> JWT subject
UPLOADS = {}   # media id -> (mime type, bytes) for uploaded files
DB = {}
COUNTER = itertools.count(90001)
MEDIA = 'https://media.app.example/media/'
GATEWAY = 'https://gateway.app.example'

# ---------------------------------------------------------------- dates
# A stored date is '@<days from today, UTC>[ HH:MM][format letter]' or an absolute date/time string.
FORMATS = {'d': '%Y-%m-%d', 'z': '%Y-%m-%dT%H:%M:%SZ', 'g': '%Y-%m-%d %H:%M:%S.000000Z',
           'f': '%Y-%m-%dT%H:%M:%S.000000Z', 'o': '%Y-%m-%dT%H:%M:%S+0000', 'n': '%Y-%m-%dT%H:%M:%S'}
TOKEN = re.compile(r'^@(-?\d+)(?: (\d\d):(\d\d))?([a-z]?)$')


def now():
    return dt.datetime.now(dt.timezone.utc).replace(microsecond=0, tzinfo=None)


def today():
    return now().replace(hour=0, minute=0, second=0)


def to_dt(v):
    if not isinstance(v, str) or not v:
        return None
    m = TOKEN.match(v)
    if m:
        return today() + dt.timedelta(days=int(m[1]), hours=int(m[2] or 0), minutes=int(m[3] or 0))
    m = re.match(r'(\d{4}-\d\d-\d\d)(?:[T ](\d\d:\d\d(?::\d\d)?))?(?:\.\d+)?', v.strip())
    if not m:
        return None
    d = dt.datetime.strptime(m[1] + ' ' + ((m[2] or '00:00') + ':00')[:8], '%Y-%m-%d %H:%M:%S')
    off = re.match(r'\s*([+-])(\d\d):?(\d\d)$', v.strip()[m.end():])
    return d - (1 if off[1] == '+' else -1) * dt.timedelta(hours=int(off[2]), minutes=int(off[3])) if off else d


def fmt(v, f=None):
    m = TOKEN.match(v) if isinstance(v, str) else None
    if not (m or f) or v is None:
        return v
    d = to_dt(v)
    return d.strftime(FORMATS[f or m[4] or 'z']) if d else v


def expand(v):
    if isinstance(v, dict):
        return {k: expand(x) for k, x in v.items() if not k.startswith('_')}
    if isinstance(v, list):
        return [expand(x) for x in v]
    return fmt(v)


def day(v):
    return fmt(v, 'd') if v else None


def stamp():
    return now().strftime(FORMATS['z'])

# ---------------------------------------------------------------- tokens


def b64(b):
    return base64.urlsafe_b64encode(b).rstrip(b'=').decode()


def sign(data):
    return b64(hmac.new(SECRET, data.encode(), hashlib.sha256).digest())


def jwt(sub, minutes=60, ctx=None):
    t = int(time.time())
    head = b64(json.dumps({'alg': 'HS256', 'typ': 'JWT'}, separators=(',', ':')).encode())
    body = b64(json.dumps(dict({'sub': sub, 'iat': t, 'exp': t + minutes * 60, 'iss': 'standin', 'jti': secrets.token_hex(8)},
                               **({'ctx': ctx} if ctx else {})), separators=(',', ':')).encode())
    return f'{head}.{body}.' + sign(f'{head}.{body}')


def claims(header):
    try:
        head, body, sig = (header or '').split(' ')[-1].split('.')
        c = json.loads(base64.urlsafe_b64decode(body + '=' * (-len(body) % 4)))
        return c if hmac.compare_digest(sig, sign(f'{head}.{body}')) and c['exp'] > time.time() else None
    except (ValueError, KeyError):
        return None

# ---------------------------------------------------------------- GraphQL: parser


class GQLError(Exception):
    def __init__(self, message, **extra):
        super().__init__(message)
        self.extra = extra


LEX = re.compile(r'(?P<ws>[\s,|\ufeff]+|#[^\n]*)|(?P<str>"""[\s\S]*?"""|"(?:[^"\\\n]|\\.)*")'
                 r'|(?P<num>-?\d+(?:\.\d+)?(?:[eE][+-]?\d+)?)|(?P<name>[_A-Za-z]\w*)|(?P<p>\.\.\.|[!$():=@\[\]{}&])')
NONE = object()


class Parser:
    def __init__(self, src):
        self.t, i = [], 0
        while i < len(src):
            m = LEX.match(src, i)
            if not m:
                raise GQLError(f'Syntax Error: unexpected character at {i}')
            i = m.end()
            if m.lastgroup != 'ws':
                self.t.append((m.lastgroup, m[0]))
        self.i = 0

    def at(self, v):
        return self.i < len(self.t) and self.t[self.i][1] == v and self.t[self.i][0] != 'str'

    def take(self, v=None):
        if self.i >= len(self.t) or (v is not None and not self.at(v)):
            raise GQLError(f'Syntax Error: expected {v or "a token"}')
        self.i += 1
        return self.t[self.i - 1][1]

    def document(self):
        ops, frags = [], {}
        while self.i < len(self.t):
            if self.at('fragment'):
                self.take()
                name = self.take()
                self.take('on')
                frags[name] = (self.take(), self.directives(), self.selections())
            elif self.at('{'):
                ops.append(('query', None, {}, self.selections()))
            else:
                kind = self.take()
                name = None if self.at('(') or self.at('{') or self.at('@') else self.take()
                defaults = {}
                if self.at('('):
                    self.take()
                    while not self.at(')'):
                        self.take('$')
                        var = self.take()
                        self.take(':')
                        self.type_ref()
                        if self.at('='):
                            self.take()
                            defaults[var] = self.value()
                        self.directives()
                    self.take(')')
                self.directives()
                ops.append((kind, name, defaults, self.selections()))
        return ops, frags

    def type_ref(self):
        if self.at('['):
            self.take()
            self.type_ref()
            self.take(']')
        else:
            self.take()
        if self.at('!'):
            self.take()

    def directives(self):
        out = []
        while self.at('@'):
            self.take()
            out.append((self.take(), self.arguments()))
        return out

    def arguments(self):
        args = {}
        if self.at('('):
            self.take()
            while not self.at(')'):
                name = self.take()
                self.take(':')
                args[name] = self.value()
            self.take(')')
        return args

    def selections(self):
        self.take('{')
        out = []
        while not self.at('}'):
            if self.at('...'):
                self.take()
                if self.at('on') or self.at('{') or self.at('@'):
                    cond = self.take() and self.take() if self.at('on') else None
                    out.append(('inline', cond, self.directives(), self.selections()))
                else:
                    out.append(('spread', self.take(), self.directives()))
            else:
                alias = name = self.take()
                if self.at(':'):
                    self.take()
                    name = self.take()
                args, dirs = self.arguments(), self.directives()
                out.append(('field', alias, name, args, dirs, self.selections() if self.at('{') else None))
        self.take('}')
        return out

    def value(self):
        kind, tok = self.t[self.i]
        if tok == '$':
            self.take()
            return ('$', self.take())
        if tok in '[{' and kind == 'p':
            self.take()
            if tok == '[':
                items = []
                while not self.at(']'):
                    items.append(self.value())
                self.take(']')
                return items
            obj = {}
            while not self.at('}'):
                key = self.take()
                self.take(':')
                obj[key] = self.value()
            self.take('}')
            return obj
        self.take()
        if kind == 'num':
            return float(tok) if re.search('[.eE]', tok) else int(tok)
        if kind == 'str':
            return tok[3:-3] if tok.startswith('"""') else json.loads(tok)
        return {'true': True, 'false': False, 'null': None}.get(tok, tok)

# ---------------------------------------------------------------- GraphQL: executor


class Executor:
    def __init__(self, frags, variables, pg):
        self.frags, self.vars, self.pg, self.errors = frags, variables, pg, []

    def val(self, v):
        if isinstance(v, tuple):
            return self.vars.get(v[1])
        if isinstance(v, list):
            return [self.val(x) for x in v]
        if isinstance(v, dict):
            return {k: self.val(x) for k, x in v.items() if not isinstance(x, tuple) or x[1] in self.vars}
        return v

    def included(self, dirs):
        for name, args in dirs:
            cond = bool(self.val(args.get('if')))
            if (name == 'include' and not cond) or (name == 'skip' and cond):
                return False
        return True

    def collect(self, obj, tname, sels, acc):
        for sel in sels:
            if sel[0] == 'field':
                if self.included(sel[4]):
                    acc.append(sel)
                continue
            cond, dirs, sub = self.frags.get(sel[1], (None, [], [])) if sel[0] == 'spread' else sel[1:]
            if not self.included(sel[2] if sel[0] == 'spread' else dirs):
                continue
            if cond and obj.get('__typename', cond) != cond:
                continue
            tname = self.collect(obj, cond if cond and '__typename' not in obj else tname, sub, acc)
        return tname

    def select(self, obj, tname, sels, path):
        fields = []
        tname = self.collect(obj, obj.get('__typename') or tname, sels, fields)
        out = {}
        for _, alias, name, args, _, sub in fields:
            if alias in out:
                continue
            if name == '__typename':
                out[alias] = tname
                continue
            try:
                value = resolve(obj, tname, name, {k: self.val(v) for k, v in args.items()}, self)
            except GQLError as e:
                self.errors.append(dict({'message': str(e), 'path': path + [alias]}, **e.extra))
                value = None
            out[alias] = self.complete(value, sub, re.sub('(?<!s)s$', '', name[:1].upper() + name[1:]), path + [alias])
        return out

    def complete(self, value, sub, tname, path):
        if value is None:
            return None
        if isinstance(value, list) and (sub or any(isinstance(x, dict) and '__typename' in x for x in value)):
            return [self.complete(x, sub, tname, path + [i]) for i, x in enumerate(value)]
        if sub is None:
            return expand(value)
        return self.select(value, tname, sub, path)


def graphql(body, sub, ctx=None):
    query = body.get('query') or ''
    ops, frags = Parser(query).document()
    name = body.get('operationName')
    op = next((o for o in ops if o[1] == name), ops[0] if len(ops) == 1 or not name else None)
    if not op:
        raise GQLError(f'Unknown operation named "{name}".')
    variables = dict(body.get('variables') or {})
    for key, default in op[2].items():
        variables.setdefault(key, default)
    ex = Executor(frags, variables, parent_for(sub, ctx))
    root = {'__typename': 'Mutation' if op[0] == 'mutation' else 'Query'}
    data = ex.select(root, root['__typename'], op[3], [])
    return {'data': data, 'errors': ex.errors} if ex.errors else {'data': data}

# ---------------------------------------------------------------- data helpers


TYPES = {'children': 'Child', 'services': 'Service', 'bookings': 'Booking', 'bookingRequests': 'BookingRequest',
         'childEvents': 'ChildEvent', 'incidents': 'IncidentRecord', 'media': 'Media', 'commsPosts': 'CommsCenterPost',
         'hubMessages': 'CommsCenterHubMessage', 'contentAssets': 'LearningContentAsset', 'feelings': 'Feeling',
         'contentCategories': 'LearningContentCategory', 'referenceData': 'ReferenceData', 'guestLinks': 'GuestLink',
         'guestLinkEmails': 'GuestLinkEmail'}
DOC_TYPES = {'observation': 'Observation', 'moment': 'Moment', 'learning_story': 'LearningStory', 'learning_table': 'LearningTable'}


def load(path):
    DB.clear()
    DB.update(json.load(open(path)))
    for coll, tname in TYPES.items():
        for item in DB.get(coll, []):
            item['__typename'] = tname
    for d in DB['documents']:
        d['__typename'] = DOC_TYPES[d['type']]
    DB['parentGuardian']['__typename'] = 'ParentGuardian'


def find(coll, key, value):
    return next((x for x in DB[coll] if str(x.get(key)) == str(value)), None) if value is not None else None


def next_id(coll, key='id', start=1):
    return max([int(str(x[key]).rsplit('-', 1)[-1]) for x in DB[coll]] + [start]) + 1


def parent_for(sub, ctx=None):
    """The parent as the token's context (a user_ref of the account's contexts) shows them: that context's services."""
    acc = next((a for a in DB['accounts'] if a['sub'] == sub and a.get('contexts')), {})
    chosen = next((x for x in acc.get('contexts', []) if x['user_ref'] == ctx), None)
    return dict(DB['parentGuardian'], contextServices=chosen['services']) if chosen else DB['parentGuardian']


def in_context(s, pg):
    return s['name'] in pg.get('contextServices', [s['name']])


def person(fkey):
    p = DB['parentGuardian'] if fkey == DB['parentGuardian']['fkey'] else find('educators', 'fkey', fkey) or {}
    full = f"{p.get('firstName', '')} {p.get('lastName', '')}".strip()
    kind = p.get('userType', 'parent')
    return {'fkey': p.get('fkey'), 'id': p.get('id'), 'userRef': p.get('userRef'), 'firstName': p.get('firstName'),
            'lastName': p.get('lastName'), 'fullName': full, 'name': full, 'image': p.get('image'), 'userType': kind, 'type': kind}


def child(fkey):
    return find('children', 'fkey', fkey)


def service(fkey):
    return find('services', 'fkey', fkey)


def room(fkey):
    return next((r for s in DB['services'] for r in s['rooms'] if r['fkey'] == fkey), None)


def fee(fkey):
    return next((f for s in DB['services'] for f in s['fees'] if f['fkey'] == fkey), None)


def connection(items, first=None, after=None):
    start = int(after) + 1 if str(after or '').isdigit() else 0
    page = items[start:] if first is None else items[start:start + max(int(first), 0)]
    end = start + len(page)
    return {'edges': [{'cursor': str(start + i), 'node': x} for i, x in enumerate(page)],
            'pageInfo': {'endCursor': str(end - 1) if page else None, 'startCursor': str(start) if page else None,
                         'hasNextPage': end < len(items), 'hasPreviousPage': start > 0}}


def in_range(value, first, last):
    d = day(value)
    return (not first or d >= day(first)) and (not last or d <= day(last))


def between(value, start, end):
    t = to_dt(value)
    return (not start or t >= to_dt(start)) and (not end or t <= to_dt(end))


def listed(value):
    return value if isinstance(value, list) else [] if value is None else [value]


def media_ext(m):
    return {'video/mp4': 'mp4', 'application/pdf': 'pdf'}.get(m.get('mimeType'), 'png')


def new_comment(by, content, **extra):
    return dict({'id': next(COUNTER), 'content': content, 'comment': content, 'by': by,
                 'insertedAt': stamp(), 'createdAt': stamp()}, **extra)


def event_sort(events, sort_by):
    order = next((str(s.get('order', 'desc')).lower() for s in listed(sort_by) if isinstance(s, dict)), 'desc')
    return sorted(events, key=lambda e: (day(e['eventDate']), e.get('eventTime', '')), reverse=order != 'asc')


def doc_view(d):
    ms = [find('media', 'id', i) for i in d.get('mediaIds', [])]
    cover = next((m for m in ms if m and m['mimeType'].startswith('image')), None)
    return {'__typename': 'Document', 'typeId': d['id'], 'type': d['type'], 'documentDate': day(d.get('date') or d['insertedAt']),
            'insertedAt': fmt(d['insertedAt'], 'g'), 'title': d.get('title') or d.get('caption'),
            'previewText': (d.get('description') or d.get('caption') or '')[:140], 'childFkeys': d['childFkeys'],
            'mediaIds': d.get('mediaIds', []), 'coverImage': MEDIA + f"{cover['id']}.png" if cover else None,
            'commentCount': len(d.get('comments', [])), 'status': d.get('status', 'PUBLISHED')}


def documents(types, child_fkey=None):
    docs = [d for d in DB['documents'] if (not types or d['type'] in types) and (not child_fkey or child_fkey in d['childFkeys'])]
    return [doc_view(d) for d in sorted(docs, key=lambda d: to_dt(d['insertedAt']), reverse=True)]


def document(kind, doc_id):
    return next((d for d in DB['documents'] if d['type'] == kind and str(d['id']) == str(doc_id)), None)


def child_services(c):
    return [service(f) for f in c['serviceFkeys']]


def all_services():
    return [s for s in DB['services'] if any(s['fkey'] in c['serviceFkeys'] for c in DB['children'])]


def check_service(fkey, code=601):
    if not service(fkey) or service(fkey) not in all_services():
        raise GQLError('You do not have access to this service', code=code, short_message='Invalid service')
    return service(fkey)


def suggestions(child_fkey, service_fkey, start, end, weekends=False):
    c, s = child(child_fkey), service(service_fkey)
    if not c or service_fkey not in c['serviceFkeys']:
        raise GQLError('The child is not enrolled at this service', code=609, short_message='Invalid child')
    first, last, out = max(to_dt(start) or today(), today()).date(), (to_dt(end) or today()).date(), []
    for n in range((last - first).days + 1)[:62]:
        date = dt.datetime.combine(first + dt.timedelta(days=n), dt.time())
        if date.weekday() >= 5 and not weekends or any(b['childFkey'] == child_fkey and day(b['startTime']) == day(date.isoformat())
                                      for b in DB['bookings'] if b['serviceFkey'] == service_fkey):
            continue
        for r in s['rooms']:
            taken = sum(1 for b in DB['bookings'] if b['roomFkey'] == r['fkey'] and day(b['startTime']) == day(date.isoformat()))
            opens = date.replace(hour=int(r['open'][:2]), minute=int(r['open'][3:]))
            out.append({'__typename': 'BookingSuggestion', 'childFkey': child_fkey, 'childName': c['fullName'],
                        'startTime': opens.strftime(FORMATS['z']), 'serviceFkey': service_fkey, 'roomFkey': r['fkey'],
                        'endTime': date.replace(hour=int(r['close'][:2]), minute=int(r['close'][3:])).strftime(FORMATS['z']),
                        'roomName': r['name'], 'feeFkey': r['feeFkey'], 'fee': fee(r['feeFkey'])['name'],
                        'availabilityCount': max(r['capacity'] - taken, 0)})
    return out


def money(v, symbol='$'):
    return f"{'-' if v < 0 else ''}{symbol}{abs(v):,.2f}"


def finance(fkey):
    f = find('finance', 'serviceFkey', fkey)
    if not f:
        raise GQLError('No finance account for this service', code=404)
    return f


def ledger(f, until=None):
    return sum(t['amountRaw'] for t in f['transactions'] if t['status'] == 'CLEARED' and (not until or to_dt(t['at']) <= to_dt(until)))


def week():
    start = today() - dt.timedelta(days=today().weekday() + 7)
    return start, start + dt.timedelta(days=6, hours=23, minutes=59, seconds=59)


def create_event(a):
    e = {'__typename': 'ChildEvent', 'id': next_id('childEvents', start=1000), 'childFkey': a.get('childFkey'), 'serviceFkey': a.get('serviceFkey'),
         'roomFkey': a.get('roomFkey'), 'category': str(a.get('category', '')).upper(), 'action': str(a.get('action', '')).upper(),
         'eventDate': a.get('eventDate') or day(stamp()), 'eventTime': a.get('eventTime'), 'displayTime': a.get('displayTime'),
         'note': a.get('note') or '', 'details': json_arg(a.get('details')), 'mediaIds': a.get('mediaIds') or [], 'status': 'published', 'version': 1,
         'contrib': [{'by': DB['parentGuardian']['fkey'], 'action': 'created', 'at': stamp()}]}
    if not child(e['childFkey']):
        raise GQLError('Child not found', code=404)
    DB['childEvents'].append(e)
    return e


def json_arg(v):
    try:
        return json.loads(v) if isinstance(v, str) else v or {}
    except ValueError:
        return {}


def add_comment(kind, doc_id, content):
    d = document(kind, doc_id)
    if not d:
        raise GQLError(f'{kind} {doc_id} not found', code=404)
    comment = new_comment(DB['parentGuardian']['fkey'], content)
    d.setdefault('comments', []).append(comment)
    return comment


def arg(a, *names):
    return next((a[n] for n in names if a.get(n) is not None), None)

# ---------------------------------------------------------------- GraphQL: resolvers ('Type.field', or '*.field' for any type)


def create_booking(o, a, c):
    b = a.get('booking') or {}
    kid, svc, rm = child(b.get('childFkey')), check_service(b.get('serviceFkey')), room(b.get('roomFkey'))
    start, end = to_dt(b.get('startTime')), to_dt(b.get('endTime'))
    if not kid or not rm or not start or not end:
        raise GQLError('Invalid booking', code=400, short_message='Invalid booking')
    date = day(b['startTime'])
    if kid['status'] != 'active':
        raise GQLError('The child is not active', code=806 if kid['status'] == 'inactive' else 805, short_message='Child not active')
    if start < today():
        raise GQLError('Bookings cannot be made in the past', code=803, short_message='Past booking')
    if kid.get('enrolmentEnd') and start > to_dt(kid['enrolmentEnd']):
        raise GQLError('The booking is after the end of the enrolment', code=804, short_message='After enrolment end')
    if any(x['childFkey'] == kid['fkey'] and day(x['startTime']) == date for x in DB['bookings']):
        raise GQLError('The child already has a booking on this day', code=800, short_message='Existing booking')
    if sum(1 for x in DB['bookings'] if x['roomFkey'] == rm['fkey'] and day(x['startTime']) == date) >= rm['capacity']:
        raise GQLError('There is no space left in this room', code=802, short_message='No space in room')
    new = {'__typename': 'Booking', 'fkey': f"ralvinia-{next_id('bookings', 'fkey', 5000)}", 'childFkey': kid['fkey'], 'serviceFkey': svc['fkey'],
           'roomFkey': rm['fkey'], 'feeFkey': b.get('feeFkey') or rm['feeFkey'], 'type': 'booking',
           'startTime': start.strftime(FORMATS['z']), 'endTime': end.strftime(FORMATS['z']), 'attendances': [], 'verified': False}
    DB['bookings'].append(new)
    return new


def create_booking_request(o, a, c):
    r = a.get('bookingRequest') or {}
    if not child(r.get('childFkey')) or not to_dt(r.get('startTime')) or not to_dt(r.get('endTime')):
        raise GQLError('Invalid booking request', code=400, short_message='Invalid request')
    check_service(r.get('serviceFkey'))
    new = {'__typename': 'BookingRequest', 'fkey': f"ralvinia-{next_id('bookingRequests', 'fkey', 5500)}", 'childFkey': r['childFkey'],
           'serviceFkey': r['serviceFkey'], 'type': str(r.get('type', '')).lower(), 'interval': r.get('interval'), 'comment': r.get('comment'),
           'bookingFkey': r.get('bookingFkey'), 'startTime': to_dt(r['startTime']).strftime(FORMATS['z']),
           'endTime': to_dt(r['endTime']).strftime(FORMATS['z']), 'action': None, 'actionedAt': None, 'createdAt': stamp()}
    DB['bookingRequests'].append(new)
    return new


def attending(b):
    """A booking as the sign-in screens read it: its start and end as times of day (HH:mm:ss)."""
    return dict(b, startTime=to_dt(b['startTime']).strftime('%H:%M:%S'), endTime=to_dt(b['endTime']).strftime('%H:%M:%S'))


def sign_in_out(o, a, c, out):
    b = find('bookings', 'fkey', a.get('bookingFkey'))
    if not b or day(b['startTime']) != day(stamp()):
        raise GQLError('This booking cannot be attended today', code=601, short_message='Not attendable')
    who = DB['parentGuardian']['fullName']
    if out:
        open_ = next((x for x in b['attendances'] if not x.get('signedOutAt')), None)
        if not open_:
            raise GQLError('The child is not signed in', code=602, short_message='Not signed in')
        open_.update(signedOutAt=stamp(), signedOutBy=who)
    else:
        b['attendances'].append({'signedInAt': stamp(), 'signedInBy': who, 'geolocation': a.get('geolocation')})
    return attending(b)


def update_event(o, a, c):
    u = a.get('childEvent') or {}
    e = find('childEvents', 'id', u.get('id'))
    if not e:
        raise GQLError('Child event not found', code=404)
    for key in ('note', 'eventDate', 'eventTime', 'displayTime', 'mediaIds'):
        if u.get(key) is not None:
            e[key] = u[key]
    if u.get('details') is not None:
        e['details'] = json_arg(u['details'])
    e['version'] = e.get('version', 1) + 1
    e['contrib'].append({'by': DB['parentGuardian']['fkey'], 'action': 'updated', 'at': stamp()})
    return e


def delete_event(o, a, c):
    e = find('childEvents', 'id', arg(a, 'id', 'eventId', 'childEventId'))
    if not e:
        raise GQLError('Child event not found', code=404)
    DB['childEvents'].remove(e)
    return e


def create_moment(o, a, c):
    m = a.get('moment') or {}
    for f in m.get('childFkeys') or []:
        if not child(f):
            raise GQLError('Child not found', code=404)
    new = {'__typename': 'Moment', 'id': next_id('documents', start=4000), 'type': 'moment', 'serviceFkey': m.get('serviceFkey'),
           'childFkeys': m.get('childFkeys') or [], 'caption': m.get('caption'), 'location': m.get('location'), 'insertedAt': stamp(),
           'mediaIds': m.get('mediaIds') or [], 'feelingIds': m.get('feelingIds') or [], 'comments': [],
           'contrib': [{'by': DB['parentGuardian']['fkey'], 'action': 'created', 'at': stamp()}]}
    DB['documents'].append(new)
    return new


def moment_comment(o, a, c):
    inp = a.get('comment') if isinstance(a.get('comment'), dict) else a
    return add_comment('moment', arg(inp, 'momentId', 'articleId', 'id'), arg(inp, 'content', 'comment'))


def create_guest_link(o, a, c):
    g = a.get('guestLink') or {}
    if not find('children', 'id', g.get('childId')):
        raise GQLError('Child not found', code=404)
    new = {'__typename': 'GuestLink', 'id': next_id('guestLinks'), 'childId': g['childId'], 'parentId': DB['parentGuardian']['id'],
           'insertedAt': stamp(), 'updatedAt': stamp(), 'pin': f'{secrets.randbelow(10000):04d}', 'type': g.get('type', 'LEARNING_GALLERY'),
           'urlHash': secrets.token_urlsafe(6)}
    DB['guestLinks'].append(new)
    return new


def create_guest_email(o, a, c):
    if not find('guestLinks', 'id', a.get('guestLinkId')):
        raise GQLError('Guest link not found', code=404)
    new = {'__typename': 'GuestLinkEmail', 'id': next_id('guestLinkEmails'), 'guestLinkId': a['guestLinkId'], 'email': a.get('email'),
           'insertedAt': stamp(), 'updatedAt': stamp()}
    DB['guestLinkEmails'].append(new)
    return new


def export_media(o, a, c):  # the export is sent to the parent's own address
    if not child(a.get('childFkey')):
        return None
    DB.setdefault('mediaExports', []).append({'childFkey': a['childFkey'], 'email': DB['parentGuardian']['email'], 'insertedAt': stamp()})
    return {'status': 'queued'}


def delete_guest_link(o, a, c):
    g = find('guestLinks', 'id', a.get('id'))
    if not g:
        raise GQLError('Guest link not found', code=404)
    DB['guestLinks'].remove(g)
    DB['guestLinkEmails'][:] = [e for e in DB['guestLinkEmails'] if e['guestLinkId'] != g['id']]
    return g


def medication_authorization(o, a, c):
    m = dict(a.get('medicationAuthorization') or {})
    if not child(m.get('childFkey')):
        raise GQLError('Child not found', code=404)
    m.update(id=len(DB['medicationAuthorizations']) + 1, insertedAt=stamp())
    DB['medicationAuthorizations'].append(m)
    return m


def comms_comment(o, a, c):
    post = find('commsPosts', 'fkey', a.get('postFkey'))
    if not post or not post.get('isCommentAllowed'):
        raise GQLError('Comments are not allowed on this post', code=403)
    comment = new_comment(DB['parentGuardian']['fkey'], a.get('comment'), fkey=f"ralvinia-{secrets.randbelow(10 ** 6)}")
    post['comments'].append(comment)
    return comment


def toggle_like(o, a, c):
    m = find('media', 'id', a.get('mediaId'))
    if not m:
        raise GQLError('Media not found', code=404)
    m['liked'] = not m.get('liked')
    return {'liked': m['liked'], 'mediaId': m['id']}


def mark_read(o, a, c):
    for fkey in listed(a.get('fkeys')):
        (find('hubMessages', 'fkey', fkey) or {})['isRead'] = True
    return {'code': '200', 'message': 'Messages marked as read'}


def comms_posts(o, a):
    svc = service(a.get('serviceFkey')) or find('services', 'id', a.get('serviceId'))
    if not svc:
        raise GQLError('Service not found', code=601)
    posts = [p for p in DB['commsPosts'] if p['serviceFkey'] == svc['fkey']]
    return sorted(posts, key=lambda p: (not p.get('pinned'), -to_dt(p['createdAt']).timestamp()))


def read(post):
    if post:
        post['isRead'] = True
    return post


def transactions(o, a, c):
    f = finance(a.get('serviceFkey'))
    rows, balance = [], 0.0
    for t in sorted(f['transactions'], key=lambda t: to_dt(t['at'])):
        balance += t['amountRaw'] if t['status'] == 'CLEARED' else 0
        # scheduled payments are upcoming: listed whatever week is asked
        if t['status'] == str(a.get('status', 'CLEARED')).upper() and (t['status'] == 'SCHEDULED' or between(t['at'], a.get('from'), a.get('to'))):
            rows.append({'amount': money(t['amountRaw']), 'amountRaw': t['amountRaw'], 'balance': money(balance), 'description': t['description'],
                         'status': t['status'], 'timestamp': fmt(t['at'], 'z'), 'type': t['type']})
    closing = ledger(f, until=a.get('to'))
    return {'closingBalance': money(closing), 'closingBalanceRaw': closing, 'transactions': rows[::-1]}


def statement(o, a, c):
    f = finance(a.get('serviceFkey'))
    start, end = to_dt(a.get('from')) or week()[0], to_dt(a.get('to')) or week()[1]
    opening = sum(t['amountRaw'] for t in f['transactions'] if t['status'] == 'CLEARED' and to_dt(t['at']) < start)
    period = [t for t in f['transactions'] if t['status'] == 'CLEARED' and start <= to_dt(t['at']) <= end]
    fees = sum(t['amountRaw'] for t in period if t['amountRaw'] > 0)
    subsidy = sum(t['amountRaw'] for t in period if t['type'] == 'gov_rebate')
    closing = opening + sum(t['amountRaw'] for t in period)
    items = [('Fees', fees, 'Fees charged in this period'), ('Child Care Subsidy', subsidy, 'Child Care Subsidy paid in this period')]
    return {'serviceFkey': f['serviceFkey'], 'from': start.strftime(FORMATS['z']), 'to': end.strftime(FORMATS['z']),
            'openingBalance': money(opening), 'closingBalance': money(closing),
            'downloadUrl': f"{MEDIA}statement-{f['serviceFkey']}-{start:%Y%m%d}.pdf",
            'items': [{'name': n, 'value': money(v), 'description': d} for n, v, d in items]}


def pay_now_url(o, a, c):
    check_service(a.get('serviceFkey'))
    DB.setdefault('payNowRequests', []).append({'serviceFkey': a['serviceFkey'], 'amount': a.get('amount'), 'at': stamp()})
    return f"{GATEWAY}/paynow/{a['serviceFkey']}?amount={a.get('amount')}"


def summary(o, a, c):
    f = finance(a.get('serviceFkey'))
    start, end = week()
    balance = ledger(f)
    return {'serviceFkey': f['serviceFkey'], 'currencySymbol': f['currencySymbol'], 'features': f['features'], 'currentBalance': money(balance),
            'currentBalanceRaw': balance, 'transactionCount': len(f['transactions']),
            'statementPeriod': {'from': start.strftime(FORMATS['z']), 'to': end.strftime(FORMATS['z']), 'interval': 'weekly', 'units': 1},
            'children': [dict(x, childName=child(x['childFkey'])['fullName']) for x in f['children']]}


def verification(c):
    past = [b for b in DB['bookings'] if b['childFkey'] == c['fkey'] and b.get('attendances') and to_dt(b['startTime']) < today()]
    return {'urlBulkVerification': f"{GATEWAY}/attendance/verify/{c['fkey']}", 'urlListUnverified': f"{GATEWAY}/attendance/unverified/{c['fkey']}",
            'pendingVerificationCount': sum(1 for b in past if not b.get('verified'))}


def category_assets(cat, a):
    return connection([x for x in DB['contentAssets'] if cat['id'] in x['categoryIds']], a.get('first'), a.get('after'))


def events_connection(a):
    kids = listed(a.get('childFkey'))
    cats = [str(x).upper() for x in listed(a.get('categories'))]
    rng = a.get('dateRange') or {}
    found = [e for e in DB['childEvents'] if (not kids or e['childFkey'] in kids)
             and (not cats or e.get('category', 'HEALTH') in cats or ('MEDICAL' in cats and e.get('action') == 'MEDICINE'))
             and in_range(e['eventDate'], rng.get('first'), rng.get('last'))]
    return connection(event_sort(found, a.get('sortBy')), a.get('first'), a.get('after'))


R = {
    'Query.user': lambda o, a, c: dict(c.pg, __typename='User'),
    'Query.parentGuardian': lambda o, a, c: c.pg,
    'Query.context': lambda o, a, c: c.pg,
    'Query.feelings': lambda o, a, c: DB['feelings'],
    'Query.referenceData': lambda o, a, c: [r for r in DB['referenceData'] if not a.get('type') or r['type'] in listed(a['type'])],
    'User.services': lambda o, a, c: [s for s in all_services() if in_context(s, c.pg)],
    'ParentGuardian.children': lambda o, a, c: [x for x in DB['children'] if any(in_context(s, c.pg) for s in child_services(x))],
    'ParentGuardian.child': lambda o, a, c: child(a.get('fkey')),
    'ParentGuardian.childEvents': lambda o, a, c: events_connection(a),
    'ParentGuardian.healthEvents': lambda o, a, c: events_connection(a),
    'ParentGuardian.childEvent': lambda o, a, c: find('childEvents', 'id', a.get('id')),
    'ParentGuardian.healthEvent': lambda o, a, c: find('childEvents', 'id', a.get('id')),
    'ParentGuardian.incidentRecords': lambda o, a, c: connection(event_sort(
        [i for i in DB['incidents'] if (not a.get('childFkey') or i['childFkey'] == a['childFkey'])
         and in_range(i['eventDate'], (a.get('dateRange') or {}).get('first'), (a.get('dateRange') or {}).get('last'))], a.get('sortBy')), a.get('first')),
    'ParentGuardian.incidentRecord': lambda o, a, c: find('incidents', 'id', a.get('id')),
    'ParentGuardian.bookings': lambda o, a, c: sorted([b for b in DB['bookings'] if between(b['startTime'], a.get('from'), a.get('to'))],
                                                      key=lambda b: to_dt(b['startTime'])),
    'ParentGuardian.bookingRequests': lambda o, a, c: [r for r in DB['bookingRequests'] if to_dt(r['endTime']) >= to_dt(a.get('from') or '2000-01-01')
                                                       and to_dt(r['startTime']) <= to_dt(a.get('to') or '2999-01-01')],
    'ParentGuardian.booking': lambda o, a, c: find('bookings', 'fkey', a.get('fkey')),
    'ParentGuardian.bookingSuggestions': lambda o, a, c: suggestions(a.get('childFkey'), a.get('serviceFkey'), a.get('from'), a.get('to')),
    'ParentGuardian.attendableBookings': lambda o, a, c: check_service(a.get('serviceFkey')) and [
        attending(b) for b in DB['bookings'] if b['serviceFkey'] == a['serviceFkey'] and day(b['startTime']) == day(stamp())],
    'ParentGuardian.attendableBookingSuggestions': lambda o, a, c: check_service(a.get('serviceFkey')) and suggestions(
        a.get('childFkey'), a['serviceFkey'], stamp(), stamp(), weekends=True),
    'ParentGuardian.documents': lambda o, a, c: connection(documents(listed(a.get('types'))), a.get('first'), a.get('after')),
    'ParentGuardian.observations': lambda o, a, c: connection([d for d in sorted(DB['documents'], key=lambda d: to_dt(d['insertedAt']), reverse=True)
                                                               if d['type'] == 'observation'], a.get('first'), a.get('after')),
    'ParentGuardian.observation': lambda o, a, c: document('observation', a.get('id')),
    'ParentGuardian.moment': lambda o, a, c: document('moment', a.get('id')),
    'ParentGuardian.learningStory': lambda o, a, c: document('learning_story', a.get('id')),
    'ParentGuardian.learningTable': lambda o, a, c: document('learning_table', a.get('id')),
    'ParentGuardian.commsCenterPreviews': lambda o, a, c: connection(comms_posts(o, a), a.get('first'), a.get('after')),
    'ParentGuardian.commsCenterPost': lambda o, a, c: read(find('commsPosts', 'fkey', a['fkey']) if a.get('fkey') else find('commsPosts', 'id', a.get('id'))),
    'ParentGuardian.commsCenterHubMessages': lambda o, a, c: [m for m in DB['hubMessages'] if m['serviceFkey'] == (
        a.get('serviceFkey') or (find('services', 'id', a.get('serviceId')) or {}).get('fkey'))],
    'ParentGuardian.financeSummary': summary,
    'ParentGuardian.financeTransactions': transactions,
    'ParentGuardian.financeStatement': statement,
    'ParentGuardian.centerReview': lambda o, a, c: check_service(a.get('serviceFkey'))['centerReview'],
    'ParentGuardian.learningContentCategories': lambda o, a, c: DB['contentCategories'],
    'ParentGuardian.learningContentCategory': lambda o, a, c: find('contentCategories', 'id', a.get('id')),
    'ParentGuardian.learningContentAsset': lambda o, a, c: find('contentAssets', 'id', a.get('id')),
    'ParentGuardian.guestLinks': lambda o, a, c: [g for g in DB['guestLinks'] if str(g['childId']) == str(a.get('childId'))],
    'ParentGuardian.guestLinkEmails': lambda o, a, c: [e for e in DB['guestLinkEmails'] if str(e['guestLinkId']) == str(a.get('guestLinkId'))],
    'Child.documents': lambda o, a, c: connection(documents(listed(a.get('types')), o['fkey']), a.get('first'), a.get('after')),
    'Child.attendanceVerification': lambda o, a, c: verification(o),
    'Child.learningContentCategories': lambda o, a, c: DB['contentCategories'],
    'Child.learningContentCategory': lambda o, a, c: find('contentCategories', 'id', a.get('id')),
    'Child.learningContentAsset': lambda o, a, c: find('contentAssets', 'id', a.get('id')),
    'LearningContentCategory.assets': lambda o, a, c: category_assets(o, a),
    'LearningContentAsset.categories': lambda o, a, c: [find('contentCategories', 'id', i) for i in o['categoryIds']],
    'LearningContentAsset.relatedAssets': lambda o, a, c: connection([x for x in DB['contentAssets'] if x is not o and set(x['categoryIds']) & set(o['categoryIds'])], a.get('first')),
    'LearningContentAsset.thumbnailUrl': lambda o, a, c: f"{MEDIA}asset-{o['id']}.png",
    'LearningContentAsset.documentUrl': lambda o, a, c: f"{MEDIA}asset-{o['id']}." + ('html' if o['type'] == 'ARTICLE' else 'mp4'),
    'Document.media': lambda o, a, c: [m for m in (find('media', 'id', i) for i in o['mediaIds']) if m and (not a.get('liked') or m.get('liked'))],
    'Observation.observationDate': lambda o, a, c: day(o['date']),
    'Observation.learningContentAssets': lambda o, a, c: [find('contentAssets', 'id', i) for i in o.get('assetIds', [])],
    'Moment.insertedAt': lambda o, a, c: fmt(o['insertedAt'], 'f'),
    'LearningStory.insertedAt': lambda o, a, c: fmt(o['insertedAt'], 'g'),
    'LearningTable.insertedAt': lambda o, a, c: fmt(o['insertedAt'], 'g'),
    'Media.url': lambda o, a, c: f"{MEDIA}{o['id']}.{media_ext(o)}",
    'Media.path': lambda o, a, c: f"media/{o['id']}.{media_ext(o)}",
    'Media.thumbUrl': lambda o, a, c: f"{MEDIA}{o['id']}-thumb.png",
    'Media.thumbPath': lambda o, a, c: f"media/{o['id']}-thumb.png",
    'Media.coverUrl': lambda o, a, c: f"{MEDIA}{o['id']}-thumb.png",
    'Media.coverPath': lambda o, a, c: f"media/{o['id']}-thumb.png",
    'Media.updatedAt': lambda o, a, c: fmt(o.get('updatedAt') or o.get('insertedAt'), 'z'),
    'Media.mediaId': lambda o, a, c: o['id'],
    'CommsCenterPost.bodyTruncated': lambda o, a, c: o['body'][:100],
    'CommsCenterPost.numberOfComments': lambda o, a, c: len(o['comments']),
    'CommsCenterPost.centerName': lambda o, a, c: service(o['serviceFkey'])['name'],
    'CommsCenterPost.centerTimezone': lambda o, a, c: service(o['serviceFkey'])['timezone'],
    '*.serviceId': lambda o, a, c: service(o['serviceFkey'])['id'],
    '*.services': lambda o, a, c: child_services(o),
    '*.child': lambda o, a, c: child(o.get('childFkey')),
    '*.children': lambda o, a, c: [child(f) for f in o.get('childFkeys', [])],
    '*.taggedChildren': lambda o, a, c: [child(f) for f in o.get('childFkeys', [])],
    '*.media': lambda o, a, c: [m for m in (find('media', 'id', i) for i in o.get('mediaIds', [])) if m and (not a.get('liked') or m.get('liked'))],
    '*.feelings': lambda o, a, c: [find('feelings', 'id', i) for i in o.get('feelingIds', [])],
    '*.childName': lambda o, a, c: (child(o.get('childFkey')) or {}).get('fullName'),
    '*.roomName': lambda o, a, c: (room(o.get('roomFkey')) or {}).get('name'),
    '*.fee': lambda o, a, c: (fee(o.get('feeFkey')) or {}).get('name'),
    '*.room': lambda o, a, c: (lambda r: r and {'id': r['id'], 'roomId': r['id'], 'name': r['name'], 'fkey': r['fkey']})(room(o.get('roomFkey'))),
    '*.author': lambda o, a, c: person(o['by']),
    '*.createdBy': lambda o, a, c: {'author': person(o['by']), 'timestamp': fmt(o['createdAt'], 'z'), 'dateTime': fmt(o['createdAt'], 'z')},
    '*.lastUpdatedBy': lambda o, a, c: {'author': person(o.get('updatedBy', o['by'])), 'timestamp': fmt(o.get('updatedAt') or o['createdAt'], 'z'),
                                        'dateTime': fmt(o.get('updatedAt') or o['createdAt'], 'z')},
    '*.contributors': lambda o, a, c: [dict(person(x['by']), action=x['action'], at=fmt(x['at'], 'f'), userFkey=x['by'],
                                            userRef=person(x['by'])['userRef']) for x in o.get('contrib', [])],
    'Mutation.createBooking': create_booking,
    'Mutation.createBookingRequest': create_booking_request,
    'Mutation.signInToBooking': lambda o, a, c: sign_in_out(o, a, c, False),
    'Mutation.signOutFromBooking': lambda o, a, c: sign_in_out(o, a, c, True),
    'Mutation.createChildEvent': lambda o, a, c: create_event(a.get('childEvent') or {}),
    'Mutation.updateChildEvent': update_event,
    'Mutation.deleteChildEvent': delete_event,
    'Mutation.createMedicationAuthorization': medication_authorization,
    'Mutation.createMoment': create_moment,
    'Mutation.createMomentComment': moment_comment,
    'Mutation.createObservationComment': lambda o, a, c: add_comment('observation', a['comment'].get('observationId'), a['comment'].get('content')),
    'Mutation.createLearningStoryComment': lambda o, a, c: add_comment('learning_story', a['comment'].get('articleId'), a['comment'].get('content')),
    'Mutation.createLearningTableComment': lambda o, a, c: add_comment('learning_table', a['comment'].get('articleId'), a['comment'].get('content')),
    'Mutation.createCommsCenterPostComment': comms_comment,
    'Mutation.markHubMessagesAsRead': mark_read,
    'Mutation.toggleLikeMedia': toggle_like,
    'Mutation.createGuestLink': create_guest_link,
    'Mutation.deleteGuestLink': delete_guest_link,
    'Mutation.createGuestLinkEmail': create_guest_email,
    'Mutation.exportChildMedia': export_media,
    'Mutation.generatePayNowPaymentUrl': pay_now_url,
    'Mutation.generatePayNowSetupUrl': lambda o, a, c: check_service(a.get('serviceFkey')) and f"{GATEWAY}/paynow/setup/{a['serviceFkey']}",
}


def resolve(obj, tname, name, args, ctx):
    fn = R.get(f'{tname}.{name}') or (None if name in obj else R.get(f'*.{name}'))
    if fn:
        return fn(obj, args, ctx)
    if tname in ('Query', 'Mutation'):
        raise GQLError(f'Cannot query field "{name}" on type "{tname}".')
    return obj.get(name)

# ---------------------------------------------------------------- REST


def api_error(path, status, message):
    """An error body in the form each API sends: auth {"errors": text}, push API {"errors": {"detail": text}},
    office {"code", "message"}; the live-stream API's own bodies are written where they occur."""
    if path.startswith(('/api/v1/', '/stargate/')):
        return status, {'errors': message}
    if path.startswith('/api/booking/'):
        return status, {'code': str(status), 'message': message}
    return status, {'errors': {'detail': message}}


def login(body, stargate):
    user = str(body.get('identifier') or body.get('user') or body.get('username') or body.get('email') or '').strip().lower()
    acc = find('accounts', 'email', user)
    if not acc or acc['password'] != body.get('password'):
        return api_error('/api/v1/', 401, 'Wrong credentials.')
    cookie = secrets.token_urlsafe(24)
    REFRESH[cookie] = acc['sub']
    kind = acc.get('tokenType', 'hodor')
    return 200, {'token': jwt(acc['sub']), 'token_type': kind, 'linked': acc['linked']} if stargate else {'token': jwt(acc['sub'])}, \
        {'set-cookie': f'refresh_token={cookie}; Path=/; HttpOnly; Secure'}


def hub_guest(g):
    return expand(dict({k: v for k, v in g.items() if k not in ('created', 'updated')},
                       timestamps={'created': fmt(g['created'], 'o'), 'updated': fmt(g.get('updated') or g['created'], 'o')}))


def admin_post(p, full):
    post = {'id': p['id'], 'created_datetime': fmt(p['created_datetime'], 'o'), 'title': p['title'], 'body_truncated': p['body'][:100],
            'author': (lambda a: {'id': a['id'], 'name': a['name'], 'image': a['image'], 'type': a['type']})(person(p['author'])),
            'attachments': {'link': None, 'banner_image': f"{MEDIA}adminpost-{p['id']}.png"}}
    if full:
        post.update(body=p['body'], comments=[comment_out(x) for x in p['comments']])
    return {'center': center(find('services', 'id', p['serviceId'])), 'newsfeed_post': post}


def comment_out(x):
    a = person(x['author'])
    return {'id': x['id'], 'created_datetime': fmt(x['created_datetime'], 'o'), 'comment': x['comment'],
            'author': {'id': a['id'], 'name': a['name'], 'image': a['image'], 'type': a['type']}}


def center(s):
    return {'id': s['id'], 'name': s['name'], 'telephone': s['phone'], 'timezone': s['timezone'], 'image': s['image']}


def rest(method, path, query, body, headers):
    """Returns (status, json body[, extra headers]) for the REST APIs, or None when nothing matches."""
    seg = path.strip('/').split('/')
    if path in ('/stargate/api/v1/auth/first', '/api/v1/auth') and method == 'POST':
        return login(body, path.startswith('/stargate'))
    if path == '/api/v1/refresh' and method == 'POST':
        cookie = re.search(r'refresh_token=([^;\s]+)', headers.get('Cookie') or '')
        sub = REFRESH.get(cookie[1]) if cookie else None
        return (200, {'token': jwt(sub)}) if sub else api_error(path, 401, 'Not authenticated')
    if path == '/stargate/api/v1/send-password-reset' and method == 'POST':
        known = find('accounts', 'email', str(body.get('user') or body.get('identifier') or '').lower())
        return (200, {'type': 'success'}) if known else (404, {'type': 'error', 'errors': 'User not found'})
    if seg[0] not in ('api', 'stargate', 'v2'):
        return None
    who = claims(headers.get('Authorization'))
    if not who:
        return api_error(path, 401, 'Not authenticated')
    acc = next((a for a in DB['accounts'] if a['sub'] == who['sub'] and a.get('contexts')), None)
    if path == '/stargate/api/v1/contexts' and method == 'POST':
        return 200, {'contexts': acc['contexts'] if acc else None}
    if path == '/stargate/api/v1/auth/context' and method == 'POST':
        ctx = next((x for x in (acc or {}).get('contexts', []) if x['user_ref'] == body.get('user_ref')), None)
        return (200, {'token': jwt(who['sub'], ctx=ctx['user_ref'])}) if ctx else api_error(path, 404, 'stargate context id missing or does not exists')
    if path == '/stargate/api/v1/credentials' and method in ('POST', 'PATCH'):
        return 200, {'identifier': body.get('identifier') or who['sub'], 'identifier_type': body.get('identifier_type', 'email')}
    if path == '/api/v1/impersonate' and method == 'POST':
        if not who['sub'].startswith('SuperAdmin/'):
            return api_error(path, 403, 'Not authorised to impersonate')
        subject = str(body.get('subject') or body.get('userIdentifier') or '')
        return (200, {'token': jwt(f"Parent/{DB['parentGuardian']['id']}")}) if subject in (
            f"Parent/{DB['parentGuardian']['id']}", DB['parentGuardian']['userRef']) else api_error(path, 404, 'User not found')
    if seg[:2] == ['api', 'notifications']:
        if len(seg) == 3 and method == 'PATCH':
            n = find('notifications', 'id', seg[2])
            if not n:
                return api_error(path, 404, 'Not Found')
            n['status'] = body.get('status', 'read')
            return 200, {'data': expand(n)}
        return 200, {'data': expand(sorted(DB['notifications'], key=lambda n: to_dt(n['inserted_at']), reverse=True))}
    if path == '/api/settings':
        if method in ('PUT', 'PATCH', 'POST'):
            DB['notificationSettings'] = body.get('settings', body)
        return 200, {'data': {'settings': DB['notificationSettings']}}
    if seg[:2] == ['api', 'device_tokens']:
        tokens = DB['deviceTokens']
        if len(seg) == 3:
            tokens[:] = [t for t in tokens if not (t['token'] == seg[2] and t['sub'] == who['sub'])]
            tokens.append({'token': seg[2], 'sub': who['sub'], 'status': 'active' if method != 'DELETE' else 'archived'})
        mine = [{'token': t['token'], 'status': t['status']} for t in tokens if t['sub'] == who['sub']]
        kind, rid = who['sub'].split('/')[0], who['sub'].split('/')[-1]
        return 200, {'data': {'recipient_id': int(rid) if rid.isdigit() else 0, 'recipient_type': kind, 'status': 'active', 'device_tokens': mine}}
    if seg[:4] == ['api', 'booking', 'home', 'guardian'] and len(seg) == 7 and seg[4] == 'newsfeed_post':
        action, key = seg[5], seg[6]
        if action == 'list' and key == str(DB['parentGuardian']['providerId']):
            page, per = int((query.get('page') or ['1'])[0] or 1), 10
            posts = sorted(DB['adminPosts'], key=lambda p: to_dt(p['created_datetime']), reverse=True)
            return 200, {'newsfeed_posts': [admin_post(p, False) for p in posts[(page - 1) * per:page * per]],
                         'pagination': {'perpage': per, 'page': page, 'total': len(posts), 'pages': max((len(posts) + per - 1) // per, 1)}}
        post = find('adminPosts', 'id', (body.get('newsfeed_post') or {}).get('id'))
        if not post or str(post['serviceId']) != key:
            return api_error(path, 404, 'Post not found')
        if action == 'view':
            return 200, admin_post(post, True)
        if action == 'add_comment':
            new = {'id': max([x['id'] for x in post['comments']] + [0]) + 1, 'created_datetime': stamp(), 'comment': body.get('comment'),
                   'author': DB['parentGuardian']['fkey']}
            post['comments'].append(new)
            return 200, {'comment': comment_out(new)}
    if seg[:5] == ['api', 'booking', 'home', 'hubguests', 'invited']:
        return 200, {'invitations': [hub_guest(g) for g in DB['hubGuests']]}
    if seg[:5] == ['api', 'booking', 'home', 'hubguests', 'invite'] and method == 'POST':
        inv = body.get('invitation') or {}
        if seg[5] == 'address':
            g = find('hubGuests', 'id', inv.get('id'))
            if not g:
                return api_error(path, 404, 'Guest not found')
            g.update(address=dict(inv.get('address') or {}, is_updatable=(g.get('address') or {}).get('is_updatable', 1)), updated=stamp())
        else:
            if not inv.get('email') or find('hubGuests', 'email', inv['email']):
                return api_error(path, 422, 'This guest has already been invited')
            g = {'id': next_id('hubGuests'), 'first_name': inv.get('first_name') or inv.get('firstName'), 'email': inv['email'],
                 'last_name': inv.get('last_name') or inv.get('lastName'), 'image': None, 'status': 0, 'created': stamp(), 'address': inv.get('address')}
            DB['hubGuests'].append(g)
        return 200, {'invitation': hub_guest(g)}
    if path == '/api/booking/home/countries_and_states':
        return 200, DB['countries']
    if seg[:2] == ['v2', 'services'] and len(seg) >= 4 and seg[3] == 'live_lessons':
        lessons = [x for x in DB['liveLessons'] if str(x['service_id']) == seg[2]]
        if len(seg) == 4:
            return 200, {'data': expand(lessons)}
        lesson = next((x for x in lessons if str(x['id']) == seg[4] or str(x['room_id']) == seg[4]), None)
        if not lesson:
            return 404, {'errors': 'Not found'}
        if seg[5:] == ['auth']:
            if lesson['completed']:
                return 400, {'errors': 'Can only join in-progress lesson'}
            if not body.get('name'):
                return 400, {'errors': 'Missing required param: name'}
            token = jwt(f"LiveLesson/{lesson['id']}/{body['name']}", 240)
            return 200, {'success': True, 'token': token, 'data': {'token': token}}
        if seg[5:] == ['complete']:
            lesson.update(completed=True, completed_at=stamp())
            return 200, {'success': True}
        if seg[5:] == ['start']:
            return 200, {'success': True}
    return None


def upload(headers, raw, query):
    """Media upload (MediaUploader): multipart/form-data with consumer_token (a service fkey) and one file part."""
    mime, data, fields = headers.get('Content-Type', 'application/octet-stream'), raw, {}
    m = re.search(r'boundary="?([^";]+)', mime)
    if m:
        for part in raw.split(b'--' + m[1].encode())[1:-1]:
            head, _, content = part.partition(b'\r\n\r\n')
            head = head.decode('utf-8', 'replace')
            name = re.search(r'name="([^"]*)"', head)
            if 'filename=' in head:
                data = content[:-2]
                mime = (re.search(r'Content-Type:\s*(\S+)', head, re.I) or [None, 'application/octet-stream'])[1]
            elif name:
                fields[name[1]] = content[:-2].decode('utf-8', 'replace')
    token = fields.get('consumer_token') or fields.get('consumerToken') or (query.get('consumer_token') or [None])[0]
    if token and not service(token):
        return api_error('/media', 422, 'Unknown consumer token')
    mid = next_id('media', start=9000)
    DB['media'].append({'__typename': 'Media', 'id': mid, 'mimeType': mime, 'liked': False, 'insertedAt': stamp()})
    UPLOADS[mid] = (mime, data)
    return 201, {'id': mid, 'tenantMediaId': mid, 'mimeType': mime, 'url': f'{MEDIA}{mid}.{media_ext({"mimeType": mime})}'}

# ---------------------------------------------------------------- media files


def png(seed, size=48):
    r, g, b = hashlib.md5(seed.encode()).digest()[:3]
    rows = b''.join(b'\0' + bytes((r, g, b)) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')


def mp4():
    def box(kind, data):
        return struct.pack('>I', 8 + len(data)) + kind + data
    mvhd = struct.pack('>IIIII', 0, 0, 0, 1000, 0) + struct.pack('>IH', 0x10000, 0x100) + b'\0' * 10 + \
        struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000) + b'\0' * 24 + struct.pack('>I', 1)
    return box(b'ftyp', b'isom\0\0\2\0isomiso2mp41') + box(b'moov', box(b'mvhd', mvhd))


def pdf(title):
    text = f'BT /F1 18 Tf 50 780 Td ({title}) Tj ET'
    objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
            f'<< /Length {len(text)} >>\nstream\n{text}\nendstream', '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offsets = '%PDF-1.4\n', []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += f'{i} 0 obj\n{o}\nendobj\n'
    xref = len(out)
    out += f'xref\n0 {len(objs) + 1}\n0000000000 65535 f \n' + ''.join(f'{o:010d} 00000 n \n' for o in offsets)
    return (out + f'trailer\n<< /Size {len(objs) + 1} /Root 1 0 R >>\nstartxref\n{xref}\n%%EOF\n').encode()


def media_file(name):
    stem, _, ext = name.rpartition('.')
    mid = int(stem) if stem.isdigit() else None
    if mid in UPLOADS:
        return UPLOADS[mid]
    if ext == 'mp4':
        return 'video/mp4', mp4()
    if ext == 'pdf':
        return 'application/pdf', pdf(stem.replace('-', ' ').title())
    if ext == 'html':
        asset = find('contentAssets', 'id', stem.rsplit('-', 1)[-1])
        return 'text/html; charset=utf-8', ((asset or {}).get('documentHtml') or '<p>Not found</p>').encode()
    return 'image/png', png(stem)


def page(title, text):
    return 'text/html; charset=utf-8', f'<!doctype html><html><head><title>{title}</title></head><body><h1>{title}</h1><p>{text}</p></body></html>'.encode()


def web_page(path):
    seg = path.strip('/').split('/')
    if seg[0] in ('stories', 'tables') and len(seg) > 1:
        d = document('learning_story' if seg[0] == 'stories' else 'learning_table', seg[1])
        return page(d['title'], d.get('description', '')) if d else None
    if path.startswith('/paynow'):
        return page('Payments', 'Payments cannot be taken here. Nothing has been charged.')
    return page('Stand-in', f'This page stands in for {path}.')

# ---------------------------------------------------------------- HTTP


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, *args):
        pass

    def send(self, status, payload, ctype='application/json', extra=None):
        data = payload if isinstance(payload, bytes) else json.dumps(payload, separators=(',', ':')).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(data)
        sys.stdout.write(f"[standin] {self.command} {self.headers.get('Host', '-')}{self.path} -> {status} ({len(data)} bytes)"
                         f"{' ' + self.note if getattr(self, 'note', None) else ''}\n")
        sys.stdout.flush()

    def handle_any(self):
        url = urlsplit(self.path)
        path, query = url.path, parse_qs(url.query)
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        self.note = None
        try:
            body = json.loads(raw) if raw and 'json' in (self.headers.get('Content-Type') or 'json') else {}
        except ValueError:
            body = {}
        body = body if isinstance(body, dict) else {}
        with LOCK:
            try:
                if path == '/graph' and self.command == 'POST':
                    self.note = body.get('operationName')
                    who = claims(self.headers.get('Authorization'))
                    if not who:
                        return self.send(401, {'errors': [{'message': 'Not authenticated', 'code': 401}]})
                    try:
                        return self.send(200, graphql(body, who['sub'], who.get('ctx')))
                    except GQLError as e:
                        return self.send(400, {'errors': [dict({'message': str(e)}, **e.extra)]})
                if path == '/media' and self.command == 'POST':
                    if not claims(self.headers.get('Authorization')):
                        return self.send(*api_error(path, 401, 'Not authenticated'))
                    return self.send(*upload(self.headers, raw, query))
                if path.startswith('/standin/kept/') and self.command == 'GET':  # what requests left, for the tests to read
                    kept = DB.get(path.rsplit('/', 1)[-1], [])
                    return self.send(200, json.dumps(kept, default=str).encode())
                if path.startswith('/media/') and self.command in ('GET', 'HEAD'):
                    ctype, data = media_file(path.rsplit('/', 1)[-1])
                    return self.send(200, data, ctype, {'Cache-Control': 'max-age=3600'})
                result = rest(self.command, path, query, body, self.headers)
                if result:
                    return self.send(*result[:2], extra=result[2] if len(result) > 2 else None)
                if self.command == 'GET':
                    ctype, data = web_page(path) or page('Not found', path)
                    return self.send(200, data, ctype)
                return self.send(*api_error(path, 404, 'Not Found'))
            except Exception as e:  # a fault in the stand-in answers 500 and is logged, the server keeps running
                import traceback
                traceback.print_exc()
                return self.send(500, {'errors': {'detail': f'{type(e).__name__}: {e}'}})

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = handle_any


def main():
    p = argparse.ArgumentParser(description=__doc__)
    p.add_argument('--host', default='127.0.0.1')
    p.add_argument('--port', type=int, default=443)
    p.add_argument('--data', default=os.path.join(HERE, 'data.json'))
    p.add_argument('--cert', default=os.path.join(HERE, 'server-chain.pem'))
    p.add_argument('--key', default=os.path.join(HERE, 'server-key.pem'))
    p.add_argument('--plain', action='store_true', help='serve plain HTTP (for debugging)')
    a = p.parse_args()
    load(a.data)
    server = ThreadingHTTPServer((a.host, a.port), Handler)
    server.daemon_threads = True
    if not a.plain:
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(a.cert, a.key)
        server.socket = ctx.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
    print(f"[standin] serving {'http' if a.plain else 'https'}://{a.host}:{a.port} from {a.data}", flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
