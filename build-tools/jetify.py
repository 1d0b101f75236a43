#!/usr/bin/env python3
"""Jetifier for the few AARs on Maven Central that still name the old support library
(SmartRefreshLayout 2.x): rewrites the support class names in the constant pools of the
class files under the given folders to their AndroidX names, as Gradle's Jetifier would."""
import os, struct, sys

MAP = [
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/NestedScrollingChild', 'androidx/core/view/NestedScrollingChild'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v4/app/FragmentActivity', 'androidx/fragment/app/FragmentActivity'),
    ('android/support/v4/app/FragmentManager', 'androidx/fragment/app/FragmentManager'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/NestedScrollingChildHelper', 'androidx/core/view/NestedScrollingChildHelper'),
    ('android/support/v4/view/NestedScrollingParentHelper', 'androidx/core/view/NestedScrollingParentHelper'),
    ('android/support/v4/view/NestedScrollingParent', 'androidx/core/view/NestedScrollingParent'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = s
            for old, new in MAP:
                t = t.replace(old.encode(), new.encode())
            changed |= t != s
            out.append(bytes([1]) + struct.pack('>H', len(t)) + t)
            pos += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


def old_verifier(root):
    """Class files of version 51 without stack map frames (the WeChat SDK's, built for Android's
    dx) fail the JVM's verifier; version 50 lets it use the type-inferring verifier instead."""
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(dirpath, f)
                data = open(p, 'rb').read()
                if data[6:8] == b'\x00\x33' and b'StackMapTable' not in data:
                    open(p, 'wb').write(data[:6] + b'\x00\x32' + data[8:])


if sys.argv[1] == '--old-verifier':
    for root in sys.argv[2:]:
        old_verifier(root)
    sys.exit(0)

for root in sys.argv[1:]:
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                p = os.path.join(dirpath, f)
                new = jetify(open(p, 'rb').read())
                if new:
                    open(p, 'wb').write(new)
