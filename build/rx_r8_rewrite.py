#!/usr/bin/env python3
"""Points R8-shortened RxJava 3 internals (pw.*, qw.*, uw.*, ow.*) at the public RxJava 3 API
(see mappings.md, 'RxJava 3 R8 internals'). Usage: rx_r8_rewrite.py FILE...  (rewrites in place;
Kotlin and Java). Idempotent: only the old names are matched. Written by the rxr8 helper.
  pw.j_2.a               -> Completable.complete()
  pw.h_2(x, 0)           -> Completable.defer(x)            (CompletableDefer; x a Supplier of a CompletableSource)
  uw.b_2(x, 0)           -> Single.defer(x)                 (SingleDefer)
  qw.p1_2(src, f, 0)     -> src.map(f)                      (FlowableMap)
  uw.e_2(src, f, 1)      -> src.map(f)                      (SingleMap)
  pw.a(6, src, f)        -> src.flatMapCompletable(f)
  pw.x_2(single, c)      -> c.andThen(single)               (SingleDelayWithCompletable(source, other))
  qw.p0_2.b              -> Flowable.empty()
  qw.s0_2(src, p, 0)     -> src.filter(p);  qw.b0_2(src, k) -> src.distinctUntilChanged(k)
  qw.z2_2(1, c, pub)     -> c.andThen(pub)  (CompletableAndThenPublisher)
  uw.c_2(src, f, 1)      -> src.doOnSuccess(f);  pw.w_2(3, x) -> Flowable.defer(x)
  pw.g_2(5, s)           -> Completable.fromSingle(s);  pw.g_2(2, a) -> Completable.fromAction(a)
  ow.d_2(1, s, e)        -> ConsumerSingleObserver(s, e); ow.d_2(0, e, c) -> CallbackCompletableObserver(e, c)
  fw.a/g_2/v_2/u_2/m    -> Completable/Flowable/Single/Scheduler/Observable, with the statics mappings.md names
  .d(<Completable above>)  -> .andThen(..); ex.f_2.c/b -> Schedulers.io()/computation(); gw.b_2.a() -> AndroidSchedulers.mainThread()
  kw.m -> io.reactivex.rxjava3.functions.Function
  ow.d_2 as a type       -> Disposable; the others as types -> Completable/Single/Flowable
A non-lambda x of a *defer is wrapped as { x.call() as CompletableSource } when its class (found in the
tree) declares call(), { x.get() ... } when it declares get(); a class not in the tree is passed as it is (it is
to be the Supplier defer takes); other shapes are left as they are."""
import os, re, sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
CORE = 'io.reactivex.rxjava3.core.'
_methods = None
text = ''


def class_methods():
    """simple class name -> set of 'call'/'get'/'run'/'invoke' the class declares (from the tree)."""
    global _methods
    if _methods is None:
        _methods = {}
        for dp, _, fs in os.walk(ROOT):
            for f in fs:
                if not f.endswith(('.kt', '.java')):
                    continue
                s = open(os.path.join(dp, f), errors='ignore').read()
                ms = set(re.findall(r'\b(?:fun|public\s+(?:final\s+)?[\w.<>?, ]+)\s+(call|get|run|invoke)\s*\(\s*\)', s))
                for name in re.findall(r'\bclass\s+(\w+)', s):  # several classes in a file share its methods
                    _methods.setdefault(name, set()).update(ms)
    return _methods


def split_args(s, i):
    """s[i] == '('; returns (args, index after ')') or (None, i) when unbalanced."""
    depth, j, start, args, q = 0, i, i + 1, [], None
    while j < len(s):
        ch = s[j]
        if q:
            if ch == '\\':
                j += 1
            elif ch == q:
                q = None
        elif ch in '"\'':
            q = ch
        elif ch in '([{':
            depth += 1
        elif ch in ')]}':
            depth -= 1
            if depth == 0:
                args.append(s[start:j])
                return [a.strip() for a in args], j + 1
        elif ch == ',' and depth == 1:
            args.append(s[start:j]); start = j + 1
        j += 1
    return None, i


def recv(expr):
    """expr as a call receiver: parenthesised unless it is a plain chain."""
    if re.fullmatch(r'[\w.]+(\([^()]*\))?(\.[\w]+(\([^()]*\))?)*', expr) or \
            (expr.endswith(')') and split_args(expr, expr.index('('))[1] == len(expr) and re.match(r'[\w.]+\(', expr)):
        return expr
    return '(' + expr + ')'


def defer(kind, x, java):
    src = {'Completable': 'CompletableSource', 'Single': 'SingleSource<*>', 'Flowable': 'org.reactivestreams.Publisher<*>'}[kind]
    if x.startswith('{') and not java:
        return CORE + kind + '.defer ' + x
    if java and re.match(r'\(?[\w, ]*\)?\s*->', x):
        return CORE + kind + '.defer(' + x + ')'
    m = re.match(r'(?:new\s+)?([\w.]+)\(', x)
    if not m and re.fullmatch(r'\w+', x):  # a local: the class it was built from, if the file shows it
        m = re.search(r'\b(?:val|var)\s+' + x + r'\b[^=\n]*=\s*([\w.]+)\(', text)
        if not m:
            m = re.search(r'\b([A-Z]\w*)\s+' + x + r'\s*=\s*new\s+\1\(', text)
    if not m:
        return None
    cls = m.group(1).split('.')[-1]
    if cls not in class_methods():  # a class not in the tree yet: it is to be the Supplier defer takes
        return '%s%s.defer(%s)' % (CORE, kind, x)
    ms = class_methods()[cls]
    meth = 'call' if 'call' in ms else 'get' if 'get' in ms else None
    if not meth:
        return None
    if java:
        jsrc = {'Completable': CORE + 'CompletableSource', 'Single': CORE + 'SingleSource',
                'Flowable': 'org.reactivestreams.Publisher'}[kind]
        return '%s%s.defer(() -> (%s) %s.%s())' % (CORE, kind, jsrc, x, meth)
    return '%s%s.defer { %s.%s() as %s }' % (CORE, kind, x, meth, src if kind == 'Flowable' else CORE + src)


def rewrite_call(name, args, java):
    n = len(args)
    if name == 'pw.h_2' and n == 2 and args[1] == '0':
        return defer('Completable', args[0], java)
    if name == 'uw.b_2' and n == 2 and args[1] == '0':
        return defer('Single', args[0], java)
    if name == 'qw.p1_2' and n == 3 and args[2] == '0':
        return recv(args[0]) + '.map(' + args[1] + ')'
    if name == 'uw.e_2' and n == 3 and args[2] == '1':
        return recv(args[0]) + '.map(' + args[1] + ')'
    if name == 'pw.a' and n == 3 and args[0] == '6':
        return recv(args[1]) + '.flatMapCompletable(' + args[2] + ')'
    if name == 'pw.x_2' and n == 2 and not re.fullmatch(r'\d+', args[0]):
        return recv(args[1]) + '.andThen(' + args[0] + ')'
    if name == 'qw.s0_2' and n == 3 and args[2] == '0':
        return recv(args[0]) + '.filter(' + args[1] + ')'
    if name == 'qw.b0_2' and n == 2:
        return recv(args[0]) + '.distinctUntilChanged(' + args[1] + ')'
    if name == 'qw.z2_2' and n == 3 and args[0] == '1':
        return recv(args[1]) + '.andThen(' + args[2] + ')'
    if name == 'uw.c_2' and n == 3 and args[2] == '1':
        return recv(args[0]) + '.doOnSuccess(' + args[1] + ')'
    if name == 'pw.w_2' and n == 2 and args[0] == '3':
        return defer('Flowable', args[1], java)
    if name == 'pw.g_2' and n == 2 and args[0] == '5':
        return CORE + 'Completable.fromSingle(' + args[1] + ')'
    if name == 'pw.g_2' and n == 2 and args[0] == '2':
        return CORE + 'Completable.fromAction(' + args[1] + ')'
    if name == 'ow.d_2' and n == 3 and args[0] in ('0', '1'):
        cls = 'CallbackCompletableObserver' if args[0] == '0' else 'ConsumerSingleObserver'
        return '%sio.reactivex.rxjava3.internal.observers.%s(%s, %s)' % ('new ' if java else '', cls, args[1], args[2])
    return None


FW_TYPES = {'fw.a': 'Completable', 'fw.g_2': 'Flowable', 'fw.v_2': 'Single', 'fw.u_2': 'Scheduler', 'fw.m': 'Observable'}
FW_STATICS = {'fw.v_2.e': 'Single.just', 'fw.g_2.A': 'Flowable.just', 'fw.a.j': 'Completable.error',
              'fw.v_2.q': 'Single.zip', 'fw.v_2.o': 'Single.zip', 'fw.g_2.i': 'Flowable.combineLatest',
              'fw.g_2.h': 'Flowable.combineLatest', 'fw.g_2.L': 'Flowable.timer', 'fw.m.c': 'Observable.interval'}
TYPES = {'pw.h_2': CORE + 'Completable', 'pw.a': CORE + 'Completable', 'uw.b_2': CORE + 'Single',
         'uw.e_2': CORE + 'Single', 'pw.x_2': CORE + 'Single', 'qw.p1_2': CORE + 'Flowable', 'qw.s0_2': CORE + 'Flowable',
         'qw.b0_2': CORE + 'Flowable', 'qw.z2_2': CORE + 'Flowable', 'pw.w_2': CORE + 'Flowable',
         'uw.c_2': CORE + 'Single', 'pw.g_2': CORE + 'Completable'}
CALLS = ['pw.h_2', 'uw.b_2', 'qw.p1_2', 'uw.e_2', 'pw.a', 'pw.x_2', 'ow.d_2', 'qw.s0_2', 'qw.b0_2', 'qw.z2_2',
         'uw.c_2', 'pw.w_2', 'pw.g_2']


def rewrite(s, java):
    global text
    text = s
    # imported short names -> qualified, so one pass handles both forms
    for full in CALLS + ['qw.p0_2']:
        short = full.split('.')[1]
        imp = re.compile(r'^import\s+' + re.escape(full) + r'\s*;?\s*\n', re.M)
        if imp.search(s) and short.endswith('_2'):
            s = imp.sub('', s)
            s = re.sub(r'(?<![\w.])' + short + r'\b', full, s)
    for old, real in FW_STATICS.items():  # fw.* statics decided by content (mappings.md, fw.a line)
        s = re.sub(r'(?<![\w.])' + re.escape(old) + r'(?=\s*\()', CORE + real, s)
    s = re.sub(r'(?<![\w.])fw\.g_2\.a\b(?!\s*\()', CORE + 'Flowable.bufferSize()', s)
    for old, real in FW_TYPES.items():
        s = re.sub(r'(?<![\w.])' + re.escape(old) + r'(?![\w.(])', CORE + real, s)
    # kw = io.reactivex.rxjava3.functions: kw.m is Function (FunctionAdapter : kw.m<Any, Any> overrides apply(p0))
    s = re.sub(r'(?<![\w.])kw\.m\b(?![\w.(])', 'io.reactivex.rxjava3.functions.Function', s)
    s = re.sub(r'(?<![\w.])pw\.j_2\.a\b', CORE + 'Completable.complete()', s)
    s = re.sub(r'(?<![\w.])qw\.p0_2\.b\b', CORE + 'Flowable.empty()', s)
    pat = re.compile(r'(?<![\w.])(?:new\s+)?(' + '|'.join(re.escape(c) for c in CALLS) + r')\s*\(')
    changed = True
    while changed:  # innermost-first by repeating until nothing more applies
        changed = False
        out, pos = [], 0
        for m in pat.finditer(s):
            if m.start() < pos:
                continue
            args, end = split_args(s, m.end() - 1)
            if args is None:
                continue
            if any(pat.search(a) for a in args):
                continue  # inner calls first
            new = rewrite_call(m.group(1), args, java)
            if new is None:
                continue
            out.append(s[pos:m.start()]); out.append(new); pos = end; changed = True
        out.append(s[pos:])
        s = ''.join(out)
        if not changed:
            break
    # the operator classes named as types (Kotlin `: pw.h_2`, `<qw.p1_2>`, `as uw.e_2`) -> the public type
    for old, real in TYPES.items():
        s = re.sub(r'((?::|<|,|\bas\??)\s*)' + re.escape(old) + r'(?![\w.(])', lambda m: m.group(1) + real, s)
    # ow.d_2 left as a type (fields holding the observer) -> Disposable
    s = re.sub(r'(?<![\w.])ow\.d_2(?=\s*[?>,)=]|\s*$)', 'io.reactivex.rxjava3.disposables.Disposable', s, flags=re.M)
    # Completable.d(<a Completable this script built>) -> andThen (evidence: "the completion callback runs after
    # the branch's completable": completable.d(pw.h_2(h, 0)))
    s = re.sub(r'\.d\((\s*' + re.escape(CORE) + r'Completable\.(?:defer|complete))', r'.andThen(\1', s)
    # scheduler values decided in mappings.md (ex.f_2 = Schedulers, gw = AndroidSchedulers)
    s = re.sub(r'(?<![\w.])ex\.f_2\.c\b', 'io.reactivex.rxjava3.schedulers.Schedulers.io()', s)
    s = re.sub(r'(?<![\w.])ex\.f_2\.b\b', 'io.reactivex.rxjava3.schedulers.Schedulers.computation()', s)
    s = re.sub(r'(?<![\w.])gw\.b_2\.a\(\)', 'io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()', s)
    return s


def main():
    for f in sys.argv[1:]:
        old = open(f).read()
        new = rewrite(old, f.endswith('.java'))
        if new != old:
            open(f, 'w').write(new)
            print('rewrote', f)


if __name__ == '__main__':
    main()
