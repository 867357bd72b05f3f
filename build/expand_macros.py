#!/usr/bin/env python3
"""Expands <macro> resources in an unpacked AAR's res folder, for aapt2 versions that predate them:
each @macro/NAME reference is replaced by the macro's value and the macro elements are removed."""
import pathlib, re, sys

res = pathlib.Path(sys.argv[1])
macro_def = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for f in res.glob("values*/*.xml"):
    text = f.read_text(encoding="utf-8")
    if "<macro" in text:
        macros.update((m.group(1), m.group(2).strip()) for m in macro_def.finditer(text))
        f.write_text(macro_def.sub("", text), encoding="utf-8")
ref = re.compile(r"@macro/([A-Za-z0-9_.]+)")
def expand(value, depth=0):
    return ref.sub(lambda m: expand(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), value)
for f in res.rglob("*.xml"):
    text = f.read_text(encoding="utf-8")
    if "@macro/" in text:
        f.write_text(expand(text), encoding="utf-8")
