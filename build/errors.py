#!/usr/bin/env python3
"""Sums up a Maven compile log: errors per source file (paths relative to src/main/java or the repo).
Usage: python3 build/errors.py LOG [PATH_PREFIX ...]   (with prefixes: those files' errors in full)"""
import re, sys
from collections import Counter
pat = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]? ?(.*)$')
errs = []
for line in open(sys.argv[1], errors="replace"):
    m = pat.match(line.rstrip())
    if m:
        path = re.sub(r'^.*?/(src-build|stubs|src/test/java|src/test/kotlin)/', lambda g: '' if g.group(1) == 'src-build' else g.group(1) + '/', m.group(1))
        errs.append((path, int(m.group(2)), m.group(4)))
prefixes = sys.argv[2:]
if prefixes:
    for p, l, msg in errs:
        if any(p.startswith(x) for x in prefixes):
            print(f"{p}:{l}: {msg}")
else:
    for p, n in Counter(p for p, _, _ in errs).most_common():
        print(f"{n:6d} {p}")
    print(f"{len(errs)} errors in {len(set(p for p, _, _ in errs))} files")
