"""Rewrites an AAR's resources into what aapt v1 reads: folders for API 30 and up left out, <id name> as <item type="id">, macros
inlined where they are used, ids in layouts declared where they are named, no format given again to
an android attr, a fraction dimen written as an item, and an attr given twice in one declare-styleable kept once."""
import os
import re
import shutil
import sys

res = sys.argv[1]
for folder in os.listdir(res):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) > 29:  # newer than the framework aapt links against
        shutil.rmtree(os.path.join(res, folder))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    if os.path.basename(os.path.dirname(path)).startswith('values'):
        with open(path, encoding='utf-8') as f:
            macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', f.read()))


def dedupe(block):
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ''
        seen.add(m.group(1))
        return m.group(0)
    return re.sub(r'\s*<attr name="([^"]*)"[^>]*/>', keep, block.group(0))


for path in files:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    original = text
    folder = os.path.basename(os.path.dirname(path))
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if folder.startswith('values'):
        text = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id name="([^"]*)"[^>]*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    elif folder.startswith('layout'):
        text = re.sub(r'"@id/', '"@+id/', text)
    if text != original:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)
