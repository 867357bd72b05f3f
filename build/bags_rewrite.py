#!/usr/bin/env python3
"""Points calls into R8-merged grab-bag classes (com.bumptech.glide.e_2/f_2/g_2, layout.Arrangements,
app.ui.compose9.ComposeUtils, app.ui.compose7.QualifierFactory) at the real library functions they are.
Usage: bags_rewrite.py FILE...  (idempotent; Java and Kotlin). Written by the ui part; see MAPPINGS.md."""
import re, sys

def add_import(src, fq, kt):
    line = 'import ' + fq + ('' if kt else ';')
    if re.search(r'^' + re.escape(line) + r'$', src, re.M):
        return src
    m = re.search(r'^package .*\n(\s*\n)?', src, re.M)
    return src[:m.end()] + line + '\n' + src[m.end():] if m else line + '\n' + src

def split_args(s, i):
    depth, j, start, args = 0, i, i + 1, []
    while j < len(s):
        ch = s[j]
        if ch in '([{': depth += 1
        elif ch in ')]}':
            depth -= 1
            if depth == 0:
                args.append(s[start:j]); return args, j + 1
        elif ch == ',' and depth == 1:
            args.append(s[start:j]); start = j + 1
        elif ch == '"':
            j += 1
            while j < len(s) and s[j] != '"': j += 2 if s[j] == '\\' else 1
        j += 1
    return None, i

def calls(src, pattern, fmt):
    out, pos = [], 0
    for m in re.finditer(pattern, src):
        if m.start() < pos: continue
        args, end = split_args(src, m.end() - 1)
        if args is None: continue
        a = [x.strip() for x in args]
        r = fmt(a)
        if r is None: continue
        out.append(src[pos:m.start()]); out.append(r); pos = end
    out.append(src[pos:]); return ''.join(out)

ARR = {'top': 'Top', 'start': 'Start', 'center': 'Center', 'bottom': 'Bottom', 'end': 'End',
       'spacebetween': 'SpaceBetween', 'spaceevenly': 'SpaceEvenly', 'spacearound': 'SpaceAround'}

def rewrite(path):
    src = open(path).read(); orig = src; kt = path.endswith('.kt')
    own = {n: bool(re.search(r'^import com\.bumptech\.glide\.' + n + r';?$', src, re.M)) for n in ('e_2', 'f_2', 'g_2')}
    def pre(n):
        return r'(?<![\w$.])(?:com\.bumptech\.glide\.' + (')?' if own[n] else ')') + n + r'\.'
    # f_2.a0 = stringResource, f_2.Z = stringResource with format args, g_2.P = painterResource
    if kt:
        src = calls(src, pre('f_2') + r'a0\(', lambda a: f'stringResource({a[0]})' if len(a) == 1 else None)
        src = calls(src, pre('f_2') + r'Z\(', lambda a: f'stringResource({", ".join(a)})' if not any('omposer' in x for x in a) else None)
        src = calls(src, pre('g_2') + r'P\(', lambda a: f'painterResource({a[0]})' if len(a) == 1 else None)
        if 'stringResource(' in src and src != orig: src = add_import(src, 'androidx.compose.ui.res.stringResource', kt)
        if 'painterResource(' in src and src != orig: src = add_import(src, 'androidx.compose.ui.res.painterResource', kt)
    else:
        n0 = src
        src = calls(src, pre('f_2') + r'a0\(', lambda a: f'StringResources_androidKt.stringResource({a[1]}, {a[0]}, 0)' if len(a) == 2 else None)
        if src != n0: src = add_import(src, 'androidx.compose.ui.res.StringResources_androidKt', kt)
        n0 = src
        src = calls(src, pre('g_2') + r'P\(', lambda a: f'PainterResources_androidKt.painterResource({", ".join(a)})' if len(a) == 3 else None)
        if src != n0: src = add_import(src, 'androidx.compose.ui.res.PainterResources_androidKt', kt)
        n0 = src
        src = re.sub(pre('e_2') + r'O\(', 'ResultKt.throwOnFailure(', src)
        if src != n0: src = add_import(src, 'kotlin.ResultKt', kt)
        n0 = src
        src = calls(src, r'(?<![\w$.])ComposeUtils\.integerToString\(', lambda a: f'StringResources_androidKt.stringResource({a[0]}, {a[1]}, 0)' if len(a) == 2 else None)
        if src != n0: src = add_import(src, 'androidx.compose.ui.res.StringResources_androidKt', kt)
    # Koin: ComposeUtils.getKoinInstance() = the global Koin; QualifierFactory.named = Koin's named
    n0 = src
    src = re.sub(r'(?<![\w$.])ComposeUtils\.getKoinInstance\(\)', 'GlobalContext.get()' if kt else 'GlobalContext.INSTANCE.get()', src)
    if src != n0: src = add_import(src, 'org.koin.core.context.GlobalContext', kt)
    n0 = src
    src = re.sub(r'(?<![\w$.])QualifierFactory\.named\(', 'named(' if kt else 'QualifierKt.named(', src)
    if src != n0: src = add_import(src, 'org.koin.core.qualifier.named' if kt else 'org.koin.core.qualifier.QualifierKt', kt)
    # layout.Arrangements = foundation's Arrangement
    if re.search(r'^import layout\.Arrangements;?$', src, re.M):
        def ar(m):
            k = m.group(1).replace('_', '').lower()
            if k in ARR: return ('Arrangement.' + ARR[k]) if kt else ('Arrangement.INSTANCE.get' + ARR[k] + '()')
            if k == 'spacedby': return 'Arrangement.spacedBy' if kt else 'Arrangement.INSTANCE.spacedBy'
            return m.group(0)
        src = re.sub(r'(?<![\w$.])Arrangements\.([A-Za-z_]+)\b', ar, src)
        if not re.search(r'(?<![\w$.])Arrangements\b(?!;?$)', src.replace('import layout.Arrangements', '')):
            src = re.sub(r'^import layout\.Arrangements(;?)$', r'import androidx.compose.foundation.layout.Arrangement\1', src, flags=re.M)
        else:
            src = add_import(src, 'androidx.compose.foundation.layout.Arrangement', kt)
    # ComposableLambdaKt imported from a package that doesn't hold it = the runtime's; 3-argument
    # composableLambda/rememberComposableLambda(key, block, composer) = rememberComposableLambda(key, true, block, composer, 0)
    if not kt:
        n0 = src
        src = re.sub(r'^import (?!androidx\.compose\.runtime\.internal\.)[\w.]+\.ComposableLambdaKt;$', 'import androidx.compose.runtime.internal.ComposableLambdaKt;', src, flags=re.M)
        src = re.sub(r'^import (?!androidx\.compose\.runtime\.internal\.)[\w.]+\.ComposableLambda;$', 'import androidx.compose.runtime.internal.ComposableLambda;', src, flags=re.M)
        src = calls(src, r'(?<![\w$.])ComposableLambdaKt\.(?:composableLambda|rememberComposableLambda)\(',
                    lambda a: f'ComposableLambdaKt.rememberComposableLambda({a[0]}, true, {a[1]}, {a[2]}, 0)' if len(a) == 3 else None)
        src = src.replace('new ComposableLambdaKt.composableLambdaInstance(', 'ComposableLambdaKt.composableLambdaInstance(')
    # drop bag imports nothing uses any more
    for imp in ('com.bumptech.glide.e_2', 'com.bumptech.glide.f_2', 'com.bumptech.glide.g_2', 'app.ui.compose9.ComposeUtils', 'app.ui.compose7.QualifierFactory'):
        simple = imp.rsplit('.', 1)[1]
        m = re.search(r'^import ' + re.escape(imp) + r';?\n', src, re.M)
        if m and not re.search(r'(?<![\w$.])' + simple + r'\b', src[:m.start()] + src[m.end():]):
            src = src[:m.start()] + src[m.end():]
    if src != orig:
        open(path, 'w').write(src); return True
    return False

if __name__ == '__main__':
    print(f'rewrote {sum(rewrite(p) for p in sys.argv[1:])} of {len(sys.argv) - 1} files')
