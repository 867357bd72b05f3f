#!/usr/bin/env python3
"""Points decompiled composable code at the real Compose runtime (see mappings.md, 'Compose runtime').
Usage: compose_rewrite.py FILE...   (rewrites in place; Java and Kotlin). Written by the ui part."""
import re, sys

COMPOSER_IMPORTS = ['app.store.Composer', 'store.Composer', 'runtime.Composer', 'app.store.n_2',
                    'app.store.ComposerImpl', 'app.store.i0_2', 'runtime.ComposeContextImpl',
                    'app.store.UiComposerImpl', 'runtime.UiComposerImpl', 'runtime.ComposerImpl']
IMPL_NAMES = ['ComposerImpl', 'i0_2', 'ComposeContextImpl', 'UiComposerImpl', 'n_2']
SIMPLE = {  # name -> (real, kind) ; kind: call / prop
    'startGroup': 'startReplaceGroup', 'Y': 'startReplaceGroup', 'Z': 'startReplaceGroup',
    'a0': 'startRestartGroup', 'r': 'endRestartGroup', 'R': 'skipToGroupEnd',
    'f': 'changed', 'g': 'changed', 'd': 'changed', 'e': 'changed', 'c': 'changed',
    'changedBoolean': 'changed', 'changedInt': 'changed', 'changedFloat': 'changed', 'changedLong': 'changed',
    'h': 'changedInstance', 'j': 'consume', 'k': 'createNode', 'c0': 'startReusableNode', 'W': 'startNode',
    'V': 'startMovableGroup', 'T': 'startDefaults', 'q': 'endDefaults', 'skipGroup': 'skipToGroupEnd',
    'L': 'rememberedValue', 'j0': 'updateRememberedValue', 'm0': 'useNode',
    'updateRemembered': 'updateRememberedValue', 'storeValue': 'updateRememberedValue', 'rememberValue': 'rememberedValue',
}
PROPS = {  # zero-arg calls that are Kotlin properties of Composer
    'l': 'currentCompositionLocalMap', 'currentCompositionLocalMap': 'currentCompositionLocalMap',
    'currentLocals': 'currentCompositionLocalMap', 'currentLocalMap': 'currentCompositionLocalMap',
    'getCompositionContext': 'currentCompositionLocalMap', 'y': 'defaultsInvalid', 'defaultsInvalid': 'defaultsInvalid',
    'isDefaultsInvalid': 'defaultsInvalid', 'A': 'skipping', 'isSkipping': 'skipping',
}
SWAP = {'shouldExecute', 'O', 'guard', 'shouldSkip', 'shouldRender', 'shouldCompose'}
END = {'end', 'endGroup', 'p'}

def split_args(s, i):
    """s[i] == '('; returns (args list, index after ')')."""
    depth, j, start, args = 0, i, i + 1, []
    while j < len(s):
        ch = s[j]
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            depth -= 1
            if depth == 0:
                args.append(s[start:j]); return args, j + 1
        elif ch == ',' and depth == 1:
            args.append(s[start:j]); start = j + 1
        elif ch == '"':
            j += 1
            while j < len(s) and s[j] != '"':
                j += 2 if s[j] == '\\' else 1
        j += 1
    return None, i

import os
ROOT = os.path.join(os.path.dirname(os.path.abspath(sys.argv[1])) if False else '', '')
def exists_class(fq, path):
    # does the tree hold this class (as a file)?  path is any file of the tree, to find src/main/java
    base = path[:path.find('/src/main/java/') + len('/src/main/java/')] if '/src/main/java/' in path else 'src/main/java/'
    rel = fq.replace('.', '/')
    return os.path.exists(base + rel + '.kt') or os.path.exists(base + rel + '.java')

# simple name imported from a package that doesn't hold it -> (real fq, new simple name)
TYPE_MAP = {
    'Modifier2': ('androidx.compose.ui.Modifier', 'Modifier'),
    'ModifierCompanion': ('androidx.compose.ui.Modifier', 'Modifier.Companion'),
    'MutableState': ('androidx.compose.runtime.MutableState', 'MutableState'),
    'MutableState2': ('androidx.compose.runtime.MutableState', 'MutableState'),
    'MutableState3': ('androidx.compose.runtime.State', 'State'),
    'CompositionContext': ('androidx.compose.runtime.CompositionLocalMap', 'CompositionLocalMap'),
    'p1_2': ('androidx.compose.runtime.CompositionLocalMap', 'CompositionLocalMap'),
    'q2_2': ('androidx.compose.runtime.State', 'State'),
    'u1_2': ('androidx.compose.runtime.ScopeUpdateScope', 'ScopeUpdateScope'),
    'ComposeNode': ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion'),
    'NodeSetters': ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion'),
    'ComposeNodeCompanion': ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion'),
    'UiNodeSetters': ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion'),
    'ComposeUiNodeCompanion': ('androidx.compose.ui.node.ComposeUiNode', 'ComposeUiNode.Companion'),
    'ComposeLayout': ('androidx.compose.ui.ComposedModifierKt', 'ComposedModifierKt'),
    'ComposeFactory': ('kotlin.jvm.functions.Function0', 'Function0'),
    'ComposeSetter': ('kotlin.jvm.functions.Function2', 'Function2'),
    'ComposeHelpers': ('app.store.ComposeHelpers', 'ComposeHelpers'),
    'EmptyModifier': ('androidx.compose.ui.Modifier', 'Modifier.Companion'),
    'LocalHolder': ('androidx.compose.runtime.ProvidableCompositionLocal', 'ProvidableCompositionLocal'),
    'Alignments': ('androidx.compose.ui.Alignment', 'Alignment.Companion'),
    'CompositionLocal': ('androidx.compose.runtime.CompositionLocal', 'CompositionLocal'),
    'MeasurePolicy': ('androidx.compose.ui.layout.MeasurePolicy', 'MeasurePolicy'),
    'ComposableLambda': ('androidx.compose.runtime.internal.ComposableLambda', 'ComposableLambda'),
}
ONLY_FROM = {'LocalHolder': ('app.store',), 'ComposeHelpers': ('runtime', 'store'), 'CompositionLocal': ('app.store',), 'MeasurePolicy': ('measure', 'x2', 'layout'), 'MutableState': ('app.store',), 'CompositionContext': ('app.store',), 'p1_2': ('app.store', 'h1'), 'q2_2': ('app.store', 'h1'), 'u1_2': ('app.store', 'h1')}
NODE_MEMBERS = {
    'getSetModifier': ['setModifier', 'SetModifier', 'SET_MODIFIER'],
    'getSetMeasurePolicy': ['setMeasurePolicy', 'SetMeasurePolicy', 'SET_MEASURE_POLICY', 'setPolicy'],
    'getSetCompositeKeyHash': ['SetCompositeKeyHash', 'setCompositeKeyHash', 'setKeyHash', 'setHash', 'SET_COMPOSITE_KEY_HASH', 'SET_KEY_HASH'],
    'getSetResolvedCompositionLocals': ['SetResolvedCompositionLocals', 'setResolvedCompositionLocals', 'setLocals', 'setLocalMap', 'SetCompositionLocals', 'setCompositionLocalMap', 'SET_LOCAL_MAP', 'SetLocals', 'SetLocalMap', 'SET_COMPOSITION_LOCALS', 'SET_LOCALS', 'setCompositionLocals'],
    'getConstructor': ['factory', 'Constructor', 'constructor', 'FACTORY', 'CONSTRUCTOR'],
    'getApplyOnDeactivatedNodeAssertion': ['ApplyOnDeactivatedNodeAssertion', 'applyOnDeactivated', 'keyHashCheck', 'applyOnDeactivatedNodeAssertion'],
    'getSetDensity': ['SetDensity', 'setDensity'], 'getSetLayoutDirection': ['SetLayoutDirection', 'setLayoutDirection'],
    'getSetViewConfiguration': ['SetViewConfiguration', 'setViewConfiguration'],
}

def map_types(src, kt, path):
    for simple, (fq, new) in TYPE_MAP.items():
        pat = re.compile(r'^import ([\w.]+)\.' + re.escape(simple) + r';?[ \t]*$', re.M)
        m = pat.search(src)
        if not m:
            continue
        pk = m.group(1)
        if simple in ONLY_FROM and pk not in ONLY_FROM[simple]:
            continue
        if exists_class(pk + '.' + simple, path):
            continue
        imp = 'import ' + fq + ('' if kt else ';')
        if re.search(r'^' + re.escape(imp) + r'$', src, re.M):
            src = pat.sub('', src, count=1)
        else:
            src = pat.sub(imp, src, count=1)
        if new == 'ComposeUiNode.Companion':
            for getter, names in NODE_MEMBERS.items():
                prop = getter[3].lower() + getter[4:] if getter != 'getConstructor' else 'Constructor'
                if kt:
                    prop = {'getConstructor': 'Constructor'}.get(getter, getter[3:])
                for nm in names:
                    src = re.sub(r'(?<![\w$.])' + simple + r'\.' + nm + r'\b(?!\s*\()', ('ComposeUiNode.' + prop) if kt else ('ComposeUiNode.Companion.' + getter + '()'), src)
            src = re.sub(r'(?<![\w$.])' + simple + r'\b', 'ComposeUiNode.Companion' if not kt else 'ComposeUiNode', src)
        elif new == 'Alignment.Companion':
            names = ['TopStart', 'TopCenter', 'TopEnd', 'CenterStart', 'Center', 'CenterEnd', 'BottomStart', 'BottomCenter',
                     'BottomEnd', 'Top', 'CenterVertically', 'Bottom', 'Start', 'CenterHorizontally', 'End']
            def alig(mm):
                key = mm.group(1).replace('_', '').lower()
                for nm in names:
                    if nm.lower() == key:
                        return ('Alignment.' + nm) if kt else ('Alignment.Companion.get' + nm + '()')
                return mm.group(0)
            src = re.sub(r'(?<![\w$.])' + simple + r'\.([A-Za-z_]+)\b(?!\s*\()', alig, src)
            src = re.sub(r'(?<![\w$.])' + simple + r'\b(?!\.)', 'Alignment', src)
        elif new == 'Modifier.Companion':
            src = re.sub(r'(?<![\w$.])' + simple + r'\.(INSTANCE|b|instance|Companion|EMPTY|companionModifier|a|empty)\b(?!\s*\()', 'Modifier' if kt else 'Modifier.Companion', src)
            src = re.sub(r'(?<![\w$.])' + simple + r'\b', 'Modifier' if kt else 'Modifier.Companion', src)
        else:
            if simple in ('CompositionLocal', 'LocalHolder') and not kt and re.search(r'\bnew ' + simple + r'\(', src):
                src = re.sub(r'\bnew ' + simple + r'\(', 'CompositionLocalKt.staticCompositionLocalOf(', src)
                src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.CompositionLocalKt;\n', src, count=1, flags=re.M)
            if simple == 'ComposableLambda':
                n0 = src
                src = re.sub(r'\bnew ComposableLambda\(', 'COMPOSABLE_LAMBDA_NEW(', src)
                out, pos = [], 0
                for mm in re.finditer(r'COMPOSABLE_LAMBDA_NEW\(', src):
                    args, end = split_args(src, mm.end() - 1)
                    if args is None or len(args) != 3:
                        continue
                    a = [x.strip() for x in args]
                    out.append(src[pos:mm.start()]); out.append(f'ComposableLambdaKt.composableLambdaInstance({a[2]}, {a[1]}, {a[0]})'); pos = end
                out.append(src[pos:]); src = ''.join(out).replace('COMPOSABLE_LAMBDA_NEW(', 'new ComposableLambda(')
                if src != n0:
                    src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.internal.ComposableLambdaKt' + ('' if kt else ';') + '\n', src, count=1, flags=re.M)
            src = re.sub(r'(?<![\w$.])' + simple + r'\b', new, src)
    return src

# R8 names of Compose classes (package.class) -> (real fq, simple)
R8_TYPES = {
    'y1.r_2': ('androidx.compose.ui.Modifier', 'Modifier'), 'y1.h_2': ('androidx.compose.ui.Alignment', 'Alignment'),
    'x3.c_2': ('androidx.compose.ui.unit.Density', 'Density'), 'x3.m': ('androidx.compose.ui.unit.LayoutDirection', 'LayoutDirection'),
    'h1.p1_2': ('androidx.compose.runtime.CompositionLocalMap', 'CompositionLocalMap'),
    'app.store.p1_2': ('androidx.compose.runtime.CompositionLocalMap', 'CompositionLocalMap'),
    'h1.u1_2': ('androidx.compose.runtime.ScopeUpdateScope', 'ScopeUpdateScope'),
    'h1.q2_2': ('androidx.compose.runtime.State', 'State'),
    'r1.c_2': ('androidx.compose.runtime.internal.ComposableLambda', 'ComposableLambda'),
    'z2.e_2': ('kotlin.jvm.functions.Function2', 'Function2'), 'z2.f_2': ('kotlin.jvm.functions.Function0', 'Function0'),
}
ALIGN = {'a': 'TopStart', 'b': 'TopCenter', 'c': 'TopEnd', 'd': 'CenterStart', 'e': 'Center', 'f': 'CenterEnd', 'g': 'BottomStart',
         'h': 'BottomCenter', 'i': 'BottomEnd', 'j': 'Top', 'k': 'CenterVertically', 'l': 'Bottom', 'm': 'Start',
         'n': 'CenterHorizontally', 'o': 'End'}
NODE = {'b': 'Constructor', 'd': 'SetModifier', 'f': 'SetResolvedCompositionLocals', 'g': 'SetMeasurePolicy',
        'j': 'SetCompositeKeyHash', 'k': 'ApplyOnDeactivatedNodeAssertion'}

def add_import(src, fq, kt):
    line = 'import ' + fq + ('' if kt else ';')
    if re.search(r'^' + re.escape(line) + r'$', src, re.M):
        return src
    m = re.search(r'^package .*\n(\s*\n)?', src, re.M)
    if not m:
        return line + '\n' + src
    return src[:m.end()] + line + '\n' + src[m.end():]

def map_r8(src, kt):
    n0 = src
    # Alignment.Companion fields, Modifier.Companion, ComposeUiNode.Companion setters, materialize
    def al(m):
        nm = ALIGN[m.group(1)]
        return ('Alignment.' + nm) if kt else ('Alignment.Companion.get' + nm + '()')
    src2 = re.sub(r'(?<![\w$.])y1\.c_2\.([a-o])\b(?!\s*\()', al, src)
    if src2 != src: src = add_import(src2, 'androidx.compose.ui.Alignment', kt)
    src2 = re.sub(r'(?<![\w$.])y1\.o_2\.b\b(?!\s*\()', 'Modifier' if kt else 'Modifier.Companion', src)
    if src2 != src: src = add_import(src2, 'androidx.compose.ui.Modifier', kt)
    def nd(m):
        nm = NODE[m.group(1)]
        return ('ComposeUiNode.' + nm) if kt else ('ComposeUiNode.Companion.get' + nm + '()')
    src2 = re.sub(r'(?<![\w$.])z2\.g_2\.([bdfgjk])\b(?!\s*\()', nd, src)
    if src2 != src: src = add_import(src2, 'androidx.compose.ui.node.ComposeUiNode', kt)
    if not kt:
        for pat, rep, fq in ((r'y1\.a\.c\(', 'ComposedModifierKt.materializeModifier(', 'androidx.compose.ui.ComposedModifierKt'),
                             (r'g0\.w_2\.a\(', 'ColumnKt.columnMeasurePolicy(', 'androidx.compose.foundation.layout.ColumnKt'),
                             (r'g0\.a2_2\.a\(', 'RowKt.rowMeasurePolicy(', 'androidx.compose.foundation.layout.RowKt')):
            src2 = re.sub(r'(?<![\w$.])' + pat, rep, src)
            if src2 != src: src = add_import(src2, fq, kt)
    else:
        src2 = re.sub(r'(?<![\w$.])y1\.a\.c\(([$\w]+),\s*', r'\1.materialize(', src)
        if src2 != src: src = add_import(src2, 'androidx.compose.ui.materialize', kt)
    # types, qualified and imported
    if kt:
        src = re.sub(r':\s*z2\.(?:e_2|f_2)\s*=', ' =', src)
    for q, (fq, simple) in R8_TYPES.items():
        if kt and q.startswith('z2.'):
            continue
        pk, cl = q.rsplit('.', 1)
        imp = re.compile(r'^import ' + re.escape(q) + r';?[ \t]*\n', re.M)
        if imp.search(src):
            src = imp.sub('', src)
            src = re.sub(r'(?<![\w$.])' + re.escape(cl) + r'\b(?!\s*\()(?!\.)', simple, src)
            src = add_import(src, fq, kt)
        src2 = re.sub(r'(?<![\w$.])(?<!import )' + re.escape(q) + r'\b(?!\.)(?!\s*\()', simple, src)
        if src2 != src: src = add_import(src2, fq, kt)
    return src

def rewrite(path):
    src = open(path).read(); orig = src
    kt = path.endswith('.kt')
    src = map_types(src, kt, os.path.abspath(path))
    src = map_r8(src, kt)
    # imports
    had = False
    for imp in COMPOSER_IMPORTS:
        pat = re.compile(r'^import ' + re.escape(imp) + r';?[ \t]*$', re.M)
        if pat.search(src):
            src = pat.sub('@@CIMPORT@@', src); had = True
    if had:
        src = src.replace('@@CIMPORT@@', 'import androidx.compose.runtime.Composer' + ('' if kt else ';'), 1)
        src = re.sub(r'^@@CIMPORT@@\n', '', src, flags=re.M)
        for n in IMPL_NAMES:
            src = re.sub(r'(?<![.\w$])' + n + r'\b(?!\s*\()', 'Composer', src)
    for key in ('ComposeEmptyKey', 'ComposerEmpty'):
        if re.search(r'^import app\.store\.' + key + r';?$', src, re.M):
            src = re.sub(r'^import app\.store\.' + key + r';?\n', '', src, flags=re.M)
            src = re.sub(r'(?<![.\w$])' + key + r'\b(?!\.)', 'Any' if kt else 'Object', src)
            src = re.sub(r'(?<![.\w$])' + key + r'\.\w+', 'Composer.Empty' if kt else 'Composer.Companion.getEmpty()', src)
            if not re.search(r'^import androidx\.compose\.runtime\.Composer;?$', src, re.M):
                src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.Composer' + ('' if kt else ';') + '\n', src, count=1, flags=re.M)
    # receivers: variables declared as Composer, or named like one
    recv = set(re.findall(r'\b(?:Composer|ComposerImpl)\??\s+([$\w]+)\s*[=;,)]', src))
    recv |= set(re.findall(r'\b(?:val|var)\s+([$\w]+)\s*(?::\s*Composer\??)?\s*=\s*[$\w]+\s+as\s+Composer\b', src))
    recv |= set(re.findall(r'\b([$\w]+)\s*:\s*Composer\b', src))
    recv |= {'composer', '$composer', 'composerImpl', 'composerState', 'composer2', 'currentComposer', '$composer2'}
    recv = {r for r in recv if r}
    rx = re.compile(r'(?<![\w$.])(' + '|'.join(re.escape(r) for r in sorted(recv, key=len, reverse=True))
                    + r'|\(\((?:Composer|ComposerImpl|i0_2|n_2)\)\s*[$\w]+\)|\([$\w]+ as (?:Composer|ComposerImpl|i0_2|n_2)\))\.([A-Za-z_]\w*)\(')
    out, pos = [], 0
    for m in rx.finditer(src):
        if m.start() < pos:
            continue
        r, name = m.group(1), m.group(2)
        args, end = split_args(src, m.end() - 1)
        if args is None:
            continue
        a = [x.strip() for x in args]
        if a == ['']:
            a = []
        rep = None
        if name in END and len(a) == 1 and a[0] in ('true', 'false'):
            rep = f'{r}.endNode()' if a[0] == 'true' else f'{r}.endReplaceGroup()'
        elif name in SWAP and len(a) == 2:
            rep = f'{r}.shouldExecute({args[1].strip()}, {args[0].strip()})'
        elif name in PROPS and not a:
            p = PROPS[name]
            rep = f'{r}.{p}' if kt else f'{r}.get{p[0].upper()}{p[1:]}()'
        elif name in SIMPLE and (name not in ('r', 'R', 'T', 'q', 'c0', 'W', 'L', 'm0') or not a):
            rep = f'{r}.{SIMPLE[name]}(' + src[m.end():end]
        if rep is not None:
            out.append(src[pos:m.start()]); out.append(rep); pos = end
    out.append(src[pos:]); src = ''.join(out)
    # runtime top-level helpers (R8 class h_2 of package h1 = app.store) and Composer.Empty (h1.m.a)
    if kt or True:
        empty = 'Composer.Empty' if kt else 'Composer.Companion.getEmpty()'
        n0 = src
        src = re.sub(r'(?<![\w$.])(?:h1|app\.store)\.m\.a\b', empty, src)
        if re.search(r'^import app\.store\.m;?$', src, re.M):
            src = re.sub(r'^import app\.store\.m;?\n', '', src, flags=re.M)
            src = re.sub(r'(?<![\w$.])m\.a\b', empty, src)
        helpers = {'H': 'set', 'J': 'updateChangedFlags', 'D': 'reconcile', 'z': 'mutableStateOf', 'q': 'derivedStateOf', 'f': 'launchedEffect'}
        own = bool(re.search(r'^import app\.store\.h_2;?$', src, re.M))
        if own:
            src = re.sub(r'^import app\.store\.h_2;?\n', '', src, flags=re.M)
        pre = r'(?<![\w$.])(?:h1\.|app\.store\.' + (')?' if own else ')')
        src = re.sub(pre + r'h_2\.([HJDzqf])\(', lambda mm: 'ComposeHelpers.' + helpers[mm.group(1)] + '(', src)
        if src != n0 and ('ComposeHelpers.' in src) and not re.search(r'^import app\.store\.ComposeHelpers', src, re.M):
            src = re.sub(r'^(package .*\n)', r'\1\nimport app.store.ComposeHelpers' + ('' if kt else ';') + '\n', src, count=1, flags=re.M)
        if src != n0 and 'Composer.' in src and not re.search(r'^import androidx\.compose\.runtime\.Composer;?$', src, re.M):
            src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.Composer' + ('' if kt else ';') + '\n', src, count=1, flags=re.M)
        for n in ('h1.i0_2', 'h1.n_2'):
            src = re.sub(r'(?<![\w$.])' + re.escape(n) + r'\b', 'Composer', src)
    # composable lambdas (R8 package r1 = androidx.compose.runtime.internal)
    n1 = src
    def qcall(pattern, fmt):
        nonlocal src
        out, pos = [], 0
        for mm in re.finditer(pattern, src):
            if mm.start() < pos:
                continue
            args, end = split_args(src, mm.end() - 1)
            if args is None:
                continue
            out.append(src[pos:mm.start()]); out.append(fmt([x.strip() for x in args])); pos = end
        out.append(src[pos:]); src = ''.join(out)
    if re.search(r'^import r1\.d_2;?$', src, re.M):
        src = re.sub(r'(?<![\w$.])d_2\.e\(', 'r1.d_2.e(', src)
    if re.search(r'^import r1\.c_2;?$', src, re.M):
        src = re.sub(r'(?<![\w$.])c_2\(', 'r1.c_2(', src)
    qcall(r'(?<![\w$.])r1\.d_2\.e\(', lambda a: f'ComposableLambdaKt.rememberComposableLambda({a[0]}, true, {a[1]}, {a[2]}, 0)' if len(a) == 3 else 'r1.d_2.e(' + ', '.join(a) + ')')
    qcall(r'(?<![\w$.])r1\.c_2\(', lambda a: f'ComposableLambdaKt.composableLambdaInstance({a[2]}, {a[1]}, {a[0]})' if len(a) == 3 else 'r1.c_2(' + ', '.join(a) + ')')
    if src != n1 and not re.search(r'^import androidx\.compose\.runtime\.internal\.ComposableLambdaKt', src, re.M):
        src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.internal.ComposableLambdaKt' + ('' if kt else ';') + '\n', src, count=1, flags=re.M)
    if kt and 'ComposableLambdaKt.' in src:
        src = re.sub(r'^import androidx\.compose\.runtime\.internal\.ComposableLambdaKt\n', '', src, flags=re.M)
        for fn in ('composableLambdaInstance', 'rememberComposableLambda'):
            if 'ComposableLambdaKt.' + fn + '(' in src:
                src = src.replace('ComposableLambdaKt.' + fn + '(', fn + '(')
                if not re.search(r'^import androidx\.compose\.runtime\.internal\.' + fn + '$', src, re.M):
                    src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.internal.' + fn + '\n', src, count=1, flags=re.M)
    if not kt and re.search(r'^import androidx\.compose\.runtime\.CompositionLocal;$', src, re.M) and 'new CompositionLocal(' in src:
        src = src.replace('new CompositionLocal(', 'CompositionLocalKt.staticCompositionLocalOf(')
        if 'import androidx.compose.runtime.CompositionLocalKt;' not in src:
            src = re.sub(r'^(package .*\n)', r'\1\nimport androidx.compose.runtime.CompositionLocalKt;\n', src, count=1, flags=re.M)
    # field S = inserting
    src = re.sub(r'(?<![\w$.])(composer|composerImpl|\$composer)\.S\b(?!\w|\()', r'\1.inserting' if kt else r'\1.getInserting()', src)
    src = re.sub(r'(?<![\w$.])(composer|composerImpl|\$composer)\.T\b(?!\w|\()', r'\1.compositeKeyHashCode' if kt else r'\1.getCompositeKeyHashCode()', src)
    src = re.sub(r'(?<![\w$.])(composer|composerImpl|\$composer)\.a_2\b(?!\w|\()', r'\1.applier' if kt else r'\1.getApplier()', src)
    # Java getters used on the Kotlin interface from Kotlin
    if kt:
        src = re.sub(r'\.(getInserting|getSkipping|getDefaultsInvalid|getCompoundKeyHash|getCurrentCompositionLocalMap)\(\)',
                     lambda mm: '.' + mm.group(1)[3].lower() + mm.group(1)[4:], src)
    # restart scopes: RecomposeScopeImpl x = ...; x.d = block  ->  x.updateScope(block)
    if re.search(r'\bRecomposeScopeImpl\b', src):
        src = re.sub(r'^import app\.store\.RecomposeScopeImpl;?$', 'import androidx.compose.runtime.ScopeUpdateScope' + ('' if kt else ';'), src, flags=re.M)
        src = re.sub(r'(?<![.\w])RecomposeScopeImpl\b', 'ScopeUpdateScope', src)
    scopes = set(re.findall(r'([$\w]+)\s*(?::\s*[\w.?]+\s*)?=\s*[$\w]+\.endRestartGroup\(\)', src))
    for sc in scopes:
        out, pos = [], 0
        for mm in re.finditer(r'(?<![\w$.])' + re.escape(sc) + r'\.(?:d|block|updateBlock|restartBlock)\s*=\s*', src):
            if mm.start() < pos:
                continue
            j, depth = mm.end(), 0
            while j < len(src):
                ch = src[j]
                if ch in '([{': depth += 1
                elif ch in ')]}': depth -= 1
                elif ch in '\n;' and depth <= 0: break
                elif ch == '"':
                    j += 1
                    while j < len(src) and src[j] != '"': j += 2 if src[j] == '\\' else 1
                j += 1
            expr = src[mm.end():j].rstrip()
            out.append(src[pos:mm.start()]); out.append(f'{sc}.updateScope({expr})'); pos = mm.end() + len(expr)
        out.append(src[pos:]); src = ''.join(out)
    # repair of an earlier version's one-line cut: `updateScope(Name()` + arguments on the next lines
    src = re.sub(r'(\.updateScope\([\w.$]+)\(\)[ \t]*\n((?:.*\n)*?)([ \t]*)\)(;?)[ \t]*\n', lambda mm: mm.group(1) + '(\n' + mm.group(2) + mm.group(3) + '))' + mm.group(4) + '\n', src)
    # shouldExecute takes (changed: Boolean, flags: Int): put a `... and 1` / `... & 1` argument second
    out, pos = [], 0
    for mm in re.finditer(r'\.shouldExecute\(', src):
        if mm.start() < pos: continue
        args, end = split_args(src, mm.end() - 1)
        if args is None or len(args) != 2: continue
        a0, a1 = args[0].strip(), args[1].strip()
        if re.search(r'(\band\b|&)\s*(1|0x1|0b1)\s*\)?$', a0) and not re.search(r'(\band\b|&)\s*(1|0x1|0b1)\s*\)?$', a1):
            out.append(src[pos:mm.start()]); out.append(f'.shouldExecute({a1}, {a0})'); pos = end
    out.append(src[pos:]); src = ''.join(out)
    if src != orig:
        open(path, 'w').write(src)
        return True
    return False

if __name__ == '__main__':
    n = sum(rewrite(p) for p in sys.argv[1:])
    print(f'rewrote {n} of {len(sys.argv) - 1} files')
