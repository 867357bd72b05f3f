#!/usr/bin/env python3
"""app.store.b1_2 (R8 name of Compose's MutableState) -> androidx.compose.runtime.MutableState.
Kotlin: b1_2<T> -> MutableState<T>, bare b1_2 -> MutableState<Any?>; Java: raw MutableState."""
import re, sys
n = 0
for p in sys.argv[1:]:
    s = open(p).read(); o = s; kt = p.endswith('.kt')
    if not re.search(r'^import app\.store\.b1_2;?$', s, re.M):
        continue
    imp = 'import androidx.compose.runtime.MutableState' + ('' if kt else ';')
    if re.search('^' + re.escape(imp) + '$', s, re.M):
        s = re.sub(r'^import app\.store\.b1_2;?\n', '', s, flags=re.M)
    else:
        s = re.sub(r'^import app\.store\.b1_2;?$', imp, s, flags=re.M)
    if kt:
        s = re.sub(r'(?<![\w$.])b1_2<', 'MutableState<', s)
        s = re.sub(r'(?<![\w$.])b1_2\b(?!\s*[<(.])', 'MutableState<Any?>', s)
    else:
        s = re.sub(r'(?<![\w$.])b1_2\b(?!\s*\()', 'MutableState', s)
    if s != o:
        open(p, 'w').write(s); n += 1
print(f'rewrote {n} files')
