"""Makes the AARs' resources (copied to target/aar-res) readable by Debian's aapt (the first aapt), linked against
Android 10's framework-res.apk: it writes aapt2's shorthand forms in aapt's long forms and drops the attributes and the
resource folders (-v30 and later) that Android 10 lacks. Called by build/prepare.sh with the folder to fix."""
import pathlib
import re
import shutil
import sys

MISSING_ANDROID_ATTRS = ('lStar',)
ANDROID_10 = 29


def fix_values(text, macros):
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    for attr in MISSING_ANDROID_ATTRS:
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', once, m.group(0))
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def main(root):
    for folder in list(pathlib.Path(root).glob('*/res/*')):
        version = re.search(r'-v(\d+)$', folder.name)
        if version and int(version.group(1)) > ANDROID_10:
            shutil.rmtree(folder)
    files = list(pathlib.Path(root).rglob('*.xml'))
    macros = {}
    for f in files:
        if f.parent.name.startswith('values'):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')):
                macros[name] = value.strip()
    for _ in range(5):  # macros may name other macros
        macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
                  for k, v in macros.items()}
    for f in files:
        text = f.read_text('utf-8')
        if f.parent.name.startswith('values'):
            new = fix_values(text, macros)
        else:
            new = re.sub(r'"@id/', '"@+id/', text)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            for attr in MISSING_ANDROID_ATTRS:
                new = re.sub(r'\s+android:%s="[^"]*"' % attr, '', new)
        if new != text:
            f.write_text(new, 'utf-8')


if __name__ == '__main__':
    main(sys.argv[1])
